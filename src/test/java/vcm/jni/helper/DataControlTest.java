/*
 * Tests DataControl's helpers on Robolectric's file system: reading assets and file: URLs, cutting
 * chapter titles and first sentences, saving and reading text and images in internal and external
 * storage, and free internal space. Input files live in a JUnit temporary folder removed after
 * each test.
 */
package vcm.jni.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DataControlTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	private static Bitmap image() {
		return Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888);
	}

	@Test
	public void textHelpersReadAssetsAndUrlsAndCutTitles() throws Exception {
		assertTrue(DataControl.readTextFromAssets(context, "sms_config").contains("\"sms_number\""));
		assertNull(DataControl.readTextFromAssets(context, "missing"));

		File text = folder.newFile("chap.txt");
		Files.write(text.toPath(), "Chương một\nTôn Ngộ Không".getBytes(StandardCharsets.UTF_8));
		String url = text.toURI().toString();
		// downloadText2 ends every line with a newline, the last included; downloadText's result
		// ends in a newline and three spaces; both give an empty string for an unreadable URL.
		assertEquals("Chương một\nTôn Ngộ Không\n", DataControl.downloadText2(url));
		assertTrue(DataControl.downloadText(url).endsWith("\n   "));
		assertEquals("", DataControl.downloadText(url + ".missing"));
		assertEquals("", DataControl.downloadText2(url + ".missing"));

		File png = folder.newFile("cover.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			image().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals(6, DataControl.downloadImage(png.toURI().toString()).getWidth());

		// Leading lines that are empty or only '12 - ' are skipped, and a line over 50 characters
		// keeps its first 50 plus '...', so the 60-letter line gives 50 letters and an ellipsis.
		assertEquals("A", DataControl.getChapTitle("A\nbody"));
		assertEquals("Chapter one", DataControl.getChapTitle("\nChapter one\nbody"));
		assertEquals("Chapter one", DataControl.getChapTitle("12 - \nChapter one\nbody"));
		String longLine = "abcdefghij".repeat(6);
		assertEquals(longLine.substring(0, 50) + "...", DataControl.getChapTitle(longLine));
		// The sentence ends before the first period.
		assertEquals("Hello world", DataControl.getFirstSentense("Hello world. Bye!"));
	}

	@Test
	public void storageHelpersSaveAndReadBack() {
		// Each index keeps its own text; an index never saved reads back as null.
		assertTrue(DataControl.saveTextToInternalStorage(context, "book", "chapter one", 1));
		assertTrue(DataControl.saveTextToInternalStorage(context, "book", "chapter two", 2));
		assertEquals("chapter one", DataControl.readTextFromInternalStorage(context, "book", 1));
		assertEquals("chapter two", DataControl.readTextFromInternalStorage(context, "book", 2));
		assertNull(DataControl.readTextFromInternalStorage(context, "book", 3));

		assertTrue(DataControl.saveImageToInternalStorage(image(), context, "thumb"));
		assertEquals(6, DataControl.readImageFromInternalStorage("thumb", context).getWidth());
		new DataControl().deleteImageFromInternal("thumb", context);
		assertNull(DataControl.readImageFromInternalStorage("thumb", context));

		// External saving needs mounted media, so the state is set first.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(DataControl.saveImageToExternalStorage(context, image(), "MagicStaff"));
		assertEquals(3, DataControl.getImageFrom(context, "MagicStaff").getHeight());

		// Registered as 3,000,000 total, 2,500,000 free and 2,000,000 available blocks; at 4096
		// bytes per block the expected space is 2,000,000 × 4096 = 8,192,000,000 bytes, from
		// available blocks, not free ones.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 3000000, 2500000, 2000000);
		assertEquals(2000000L * 4096, DataControl.getInternalAvailableSpace());
	}
}
