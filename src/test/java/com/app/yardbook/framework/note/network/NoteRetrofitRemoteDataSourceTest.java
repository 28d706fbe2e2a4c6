package com.app.yardbook.framework.note.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.yardbook.di.NetworkModule;
import com.app.yardbook.di.NetworkModule_ProvideBribedorApiFactory;
import com.app.yardbook.di.NetworkModule_ProvideGsonConverterFactoryFactory;
import com.app.yardbook.di.NetworkModule_ProvideGsonFactory;
import com.app.yardbook.di.NetworkModule_ProvideOkHttpClientFactory;
import com.app.yardbook.di.NetworkModule_ProvideRetrofitFactory;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.framework.shared.Base64EncoderImpl;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.sync.HistoryItemEntityMapper;
import com.app.yardbook.framework.sync.HistoryItemRetrofitDataSource;
import com.app.yardbook.testutil.TestServer;
import com.bribedor.data.note.PostNoteMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.sync.HistoryItem;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/**
 * The sync's note calls: NoteRetrofitRemoteDataSource posts a note with its attachment, finds it
 * in the list download and deletes it; the deleted-objects download then reports it. The
 * YardbookApi is the Dagger network module's, wired as DaggerAppComponent wires it (Injection's
 * twin builds the same client).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoteRetrofitRemoteDataSourceTest {

    private static YardbookApi api() {
        NetworkModule module = new NetworkModule();
        return NetworkModule_ProvideBribedorApiFactory.create(module, NetworkModule_ProvideRetrofitFactory.create(module,
                NetworkModule_ProvideOkHttpClientFactory.create(module),
                NetworkModule_ProvideGsonConverterFactoryFactory.create(module, NetworkModule_ProvideGsonFactory.create(module))))
                .get();
    }

    private static boolean listed(NoteRetrofitRemoteDataSource source, long id) {
        for (Note note : source.query(new PaginationMapSpecification(1, 500, null)).blockingFirst()) {
            if (note.getId() == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aNoteIsPostedListedAndDeletedAndTheDeletionIsReported() throws Exception {
        TestServer.start();
        if (!Hawk.isBuilt()) {
            Hawk.init(RuntimeEnvironment.getApplication()).build();
        }
        Hawk.put("access_token", TestServer.accessToken());
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13};
        File file = File.createTempFile("leaf", ".png");
        Files.write(file.toPath(), image);
        Note note = new Note(0);
        note.setText("Gate code 1234");
        note.setJobId(5);
        note.setCustomerId(3);
        note.setAttachmentLink(file.getPath());
        note.setAttachmentFileName("leaf.png");
        note.setAttachmentContentType("image/png");
        NoteRetrofitRemoteDataSource source = new NoteRetrofitRemoteDataSource(api(), new NoteEntityMapper());

        Note created = source.post(new PostNoteMapSpecification(note, 1, new Base64EncoderImpl())).blockingGet();

        assertTrue(created.getId() > 0);
        assertEquals("Gate code 1234", created.getText());
        assertEquals(5, created.getJobId());
        assertEquals(image.length, created.getAttachmentFileSize());
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(created.getAttachmentLink()).openStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                served.write(b);
            }
        }
        assertArrayEquals(image, served.toByteArray());
        assertTrue(listed(source, created.getId()));

        source.delete(created.getId()).blockingAwait();

        assertFalse(listed(source, created.getId()));
        MapSpecification deletedSince = new MapSpecification();
        deletedSince.put("object_type", "all_type");
        boolean reported = false;
        for (HistoryItem item : new HistoryItemRetrofitDataSource(api(), new HistoryItemEntityMapper())
                .query(deletedSince).blockingFirst()) {
            reported |= "Note".equals(item.getObjectName()) && item.getObjectId() == created.getId();
        }
        assertTrue(reported);
    }
}
