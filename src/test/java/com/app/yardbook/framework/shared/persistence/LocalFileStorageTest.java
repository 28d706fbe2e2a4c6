package com.app.yardbook.framework.shared.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.app.yardbook.R;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Attaching a picked file to a note or an expense: an allowed document is copied into the app's
 * docs folder, any other format is refused with the app's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalFileStorageTest {

    @Rule
    public TemporaryFolder picked = new TemporaryFolder();

    @Test
    public void allowedDocumentsAreCopiedOtherFormatsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalFileStorage storage = new LocalFileStorage(app);
        File plan = picked.newFile("plan.pdf");
        Files.write(plan.toPath(), "%PDF-1.4 plan".getBytes(StandardCharsets.UTF_8));

        File copy = await(storage.saveFileUri(Uri.fromFile(plan)).test()).values().get(0);
        assertEquals(new File(app.getExternalFilesDir("docs"), "plan.pdf"), copy);
        assertEquals("%PDF-1.4 plan", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));

        File tool = picked.newFile("tool.exe");
        await(storage.saveFileUri(Uri.fromFile(tool)).test())
                .assertError(e -> e.getMessage().equals(app.getString(R.string.message_attachment_file_format_not_allowed)));
        assertFalse(new File(app.getExternalFilesDir("docs"), "tool.exe").exists());
    }

    /** The result is delivered on the main thread, so the main looper runs until it arrives. */
    private static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }
}
