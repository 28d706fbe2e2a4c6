/*
 * Runs the sync's note calls through NoteRetrofitRemoteDataSource over Injection's API against the
 * test server that AppDriver sets up and tears down around each test. The single test uploads a
 * temp file, reads the served copy back from the returned link and checks it byte for byte. It
 * then deletes the note and confirms the list no longer contains it.
 */
package com.app.yardbook.framework.note.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.app.yardbook.Injection;
import com.app.yardbook.framework.shared.Base64EncoderImpl;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.testutil.AppDriver;
import com.app.yardbook.testutil.TestServer;
import com.bribedor.data.note.PostNoteMapSpecification;
import com.bribedor.domain.note.Note;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * The sync's note calls: NoteRetrofitRemoteDataSource on Injection's YardbookApi posts a note
 * with its attachment (the server then serves the file at the note's link), finds it in the list
 * download and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteRetrofitRemoteDataSourceTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    /**
     * Reads only the page asked for by PaginationMapSpecification(1, 500, null); a note outside
     * that page counts as not listed.
     */
    private static boolean listed(NoteRetrofitRemoteDataSource source, long id) {
        for (Note note : source.query(new PaginationMapSpecification(1, 500, null)).blockingFirst()) {
            if (note.getId() == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aNoteIsPostedWithItsAttachmentListedAndDeleted() throws Exception {
        // The calls are expected to send the token stored in Hawk under this key.
        Hawk.put("access_token", TestServer.accessToken());
        // A short byte array written to a temp file; the same bytes must come back from the served
        // link.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13};
        File file = File.createTempFile("leaf", ".png");
        Files.write(file.toPath(), image);
        // Id 0 marks a note the server hasn't seen; the server assigns the id, checked to be
        // positive below.
        Note note = new Note(0);
        note.setText("Gate code 1234");
        note.setJobId(5);
        note.setCustomerId(3);
        // Before upload the attachment link holds a local file path; after the post it holds a URL
        // the test opens.
        note.setAttachmentLink(file.getPath());
        note.setAttachmentFileName("leaf.png");
        note.setAttachmentContentType("image/png");
        NoteRetrofitRemoteDataSource source = new NoteRetrofitRemoteDataSource(Injection.getBribedorApi(), new NoteEntityMapper());

        Note created = source.post(new PostNoteMapSpecification(note, 1, new Base64EncoderImpl())).blockingGet();

        assertTrue(created.getId() > 0);
        assertEquals("Gate code 1234", created.getText());
        assertEquals(5, created.getJobId());
        assertEquals(image.length, created.getAttachmentFileSize());
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        // Copies the served file byte by byte so the whole body can be compared with the upload.
        try (InputStream in = new URL(created.getAttachmentLink()).openStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                served.write(b);
            }
        }
        assertArrayEquals(image, served.toByteArray());
        assertTrue(listed(source, created.getId()));

        // Blocks until the delete call completes, so the list read after it must already leave the
        // note out.
        source.delete(created.getId()).blockingAwait();

        assertFalse(listed(source, created.getId()));
    }
}
