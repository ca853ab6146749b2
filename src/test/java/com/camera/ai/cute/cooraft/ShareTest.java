package com.camera.ai.cute.cooraft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.ui.act.HomeActivity;
import com.camera.ai.cute.cooraft.ui.act.PackDetailActivity;
import com.camera.ai.cute.cooraft.ui.act.ResultActivity;
import com.camera.ai.cute.cooraft.ui.act.createtask.CreateTaskActivity;
import com.camera.ai.cute.cooraft.ui.act.packhistory.PackHistoryActivity;
import com.camera.ai.cute.cooraft.ui.fragment.main.taskresult.TaskResultFragment;
import com.camera.ai.cute.cooraft.videodownload.StorageFileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Saving and sharing a result (create screen, result screen, pack screens), the share animations made by ffmpeg,
 * the video downloads; each from the app's start against the backend stand-in, as a non-VIP user (watermarked).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
	@Rule
	public final TestRule quit = AppDriver.quitAfterEachTest();

	/**
	 * The device's media store as far as the app uses it: an insert names a file in the public folder of its
	 * RELATIVE_PATH (Pictures by default) under its DISPLAY_NAME (numbered when taken), the app writes it through
	 * openOutputStream and reads its path back from the DATA column.
	 */
	public static class MediaStoreStandIn extends ContentProvider {
		private final Map<Uri, File> files = new HashMap<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
			File dir = Environment.getExternalStoragePublicDirectory(folder == null ? Environment.DIRECTORY_PICTURES : folder);
			dir.mkdirs();
			String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
			File file = new File(dir, name);
			for (int n = 1; file.exists() || files.containsValue(file); n++) file = new File(dir, name + " (" + n + ")");
			Uri row = ContentUris.withAppendedId(uri, files.size() + 1);
			files.put(row, file);
			return row;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			if (!files.containsKey(uri)) throw new FileNotFoundException(uri.toString());
			return ParcelFileDescriptor.open(files.get(uri), ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
			if (files.containsKey(uri)) c.addRow(new Object[] {files.get(uri).getPath()});
			return c;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return files.remove(uri) == null ? 0 : 1;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}
	}

	@Before
	public void device() throws ReflectiveOperationException {
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
		// on a device the public folders lie in external storage, as the FileProvider's external-path expects
		ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
		// a new process starts without the FileProvider's cached roots (Robolectric keeps them from an earlier test)
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	private static File pictures() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
	}

	private static File movies() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
	}

	private static List<String> list(File dir) {
		String[] names = dir.list();
		return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
	}

	/**
	 * Discover → the first item of a row (popular styles or coomoji) → preview → Apply → a face photo from the
	 * picker → CreateTask submits it → the finished result shown on the create screen.
	 */
	private static TaskResultFragment create(AppDriver app, int row) throws IOException {
		return create(app, row, AppDriver.photo("me", true));
	}

	private static TaskResultFragment create(AppDriver app, int row, File photo) {
		app.awaitTop(HomeActivity.class);
		app.photosToPick.add(photo);
		app.tapItem(row, 0);
		app.apply();
		CreateTaskActivity create = app.awaitTop(CreateTaskActivity.class);
		TaskResultFragment result = app.await("the result", () -> AppDriver.shown(create, TaskResultFragment.class));
		app.run(3000);
		return result;
	}

	/** Taps the named option of the share dialog the app shows. */
	private static void choose(AppDriver app, String option) {
		app.run(1000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue("the share dialog is shown", dialog.isShowing());
		RecyclerView options = dialog.findViewById(R.id.recyclerView);
		for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
			options.scrollToPosition(i);
			app.run(200);
			View item = options.findViewHolderForAdapterPosition(i).itemView;
			if (((TextView) item.findViewById(R.id.tv_name)).getText().toString().equals(option)) {
				item.performClick();
				return;
			}
		}
		throw new AssertionError("no option " + option);
	}

	/** The file the app saved into the folder, once it says so. */
	private static File awaitSaved(AppDriver app, File dir, List<String> before) {
		app.await("saved", () -> "Saved to Gallery".equals(AppDriver.lastToast()));
		List<String> added = list(dir);
		added.removeAll(before);
		assertEquals(added.toString(), 1, added.size());
		return new File(dir, added.get(0));
	}

	private static byte[] fetch(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	/** The install's newest task at the stand-in. */
	private static StubServer.TaskView lastTask(int install) {
		List<StubServer.TaskView> tasks = AppDriver.server().tasks(install);
		return tasks.get(tasks.size() - 1);
	}

	private static boolean nearWhite(int color) {
		return ((color >> 16) & 0xff) > 200 && ((color >> 8) & 0xff) > 200 && (color & 0xff) > 200;
	}

	private static boolean near(int a, int b) {
		for (int shift = 0; shift <= 16; shift += 8) {
			if (Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff)) > 30) return false;
		}
		return true;
	}

	/** The centre of the watermark logo the app draws on a saved picture of that size (bottom centre, 40dp up). */
	private static int[] logoCentre(int width, int height) {
		Context c = RuntimeEnvironment.getApplication();
		Bitmap logo = BitmapFactory.decodeResource(c.getResources(), R.drawable.logo_watermark);
		return new int[] {width / 2, height - logo.getHeight() / 2 - Math.round(40 * c.getResources().getDisplayMetrics().density)};
	}

	/** The saved picture is the server's result at the watermark size, with the logo drawn over it. */
	private static void assertWatermarkedCopy(Bitmap saved, Bitmap server) {
		assertEquals(AppMain.getMaxWaterSize(), Math.max(saved.getWidth(), saved.getHeight()));
		Bitmap expected = Bitmap.createScaledBitmap(server, saved.getWidth(), saved.getHeight(), true);
		int x = saved.getWidth() / 2, y = saved.getHeight() / 2;
		assertTrue("the picture is the server's result", near(expected.getPixel(x, y), saved.getPixel(x, y)));
		int[] logo = logoCentre(saved.getWidth(), saved.getHeight());
		assertFalse(nearWhite(expected.getPixel(logo[0], logo[1])));
		assertTrue("the watermark is drawn", nearWhite(saved.getPixel(logo[0], logo[1])));
	}

	/** Runs Debian's ffmpeg or ffprobe (as the app's ffmpeg stand-in does) and gives what it printed. */
	private static String run(String... command) throws IOException, InterruptedException {
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(out, 0, p.waitFor());
		return out;
	}

	/** What the app handed the share sheet, once it opens, opened for reading. */
	private static InputStream sharedStream(AppDriver app) throws FileNotFoundException {
		Intent chooser = app.await("the share sheet", () -> app.external.isEmpty() ? null : app.external.get(0));
		Uri stream = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
		return RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream);
	}

	/** The codecs of the video's streams, one a line, as ffprobe reads them. */
	private static String codecs(File video) throws IOException, InterruptedException {
		return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of", "csv=p=0", video.getPath());
	}

	@Test
	public void savingAStyledPhotoWritesTheServersResultWatermarkedToPictures() throws Exception {
		AppDriver app = AppDriver.launchToHome();
		int install = AppDriver.server().installCount();
		TaskResultFragment result = create(app, R.id.popularRecyclerView);
		List<String> before = list(pictures());

		// the user opens the share options and closes them without a pick, then downloads
		result.getView().findViewById(R.id.tv_share).performClick();
		app.run(1000);
		ShadowDialog.getLatestDialog().cancel();
		app.run(1000);
		result.getView().findViewById(R.id.tv_download).performClick();
		choose(app, "Result");

		File saved = awaitSaved(app, pictures(), before);
		assertTrue("nothing is shared", app.external.isEmpty());
		Bitmap server = BitmapFactory.decodeStream(new URL(lastTask(install).imageUrls().get(0)).openStream());
		assertWatermarkedCopy(BitmapFactory.decodeFile(saved.getPath()), server);
	}

	@Test
	public void sharingFromTheResultScreenHandsTheWatermarkedFileToTheShareSheet() throws Exception {
		AppDriver app = AppDriver.launchToHome();
		int install = AppDriver.server().installCount();
		create(app, R.id.popularRecyclerView);
		app.top().onBackPressed();
		// Mine → the finished item → its result screen
		app.tab(3);
		app.tapItem(R.id.othersRecyclerView, 0);
		app.awaitTop(ResultActivity.class);
		app.run(2000);

		app.click(R.id.tv_share);
		choose(app, "Overlay");

		Intent chooser = app.await("the share sheet", () -> app.external.isEmpty() ? null : app.external.get(0));
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
		Bitmap shared = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream));
		// the result with the original photo inset in a corner, watermarked: shares always are
		assertWatermarkedCopy(shared, BitmapFactory.decodeStream(new URL(lastTask(install).imageUrls().get(0)).openStream()));
	}

	@Test
	public void slideIsSavedAsAnMp4ThatFfmpegMadeFromTheResult() throws Exception {
		AppDriver app = AppDriver.launchToHome();
		int install = AppDriver.server().installCount();
		// a square photo, so a square result
		TaskResultFragment result = create(app, R.id.popularRecyclerView, AppDriver.photo("square", true, 640, 640));
		List<String> before = list(movies());

		result.getView().findViewById(R.id.tv_download).performClick();
		choose(app, "Slide");

		File video = awaitSaved(app, movies(), before);
		// the frames at a third of their count a second, with the app's sound: a 3 s H.264 clip with AAC audio
		assertEquals("h264\naac", codecs(video).trim());
		// in the result's own proportions: square
		assertEquals("480,480", run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
				"-of", "csv=p=0", video.getPath()).trim());
		double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
				video.getPath()).trim());
		assertTrue(seconds + " s", seconds > 2.5 && seconds < 3.5);
		// the reveal starts on the server's result, and the watermark is laid over every frame
		File first = File.createTempFile("first", ".png");
		run("ffmpeg", "-v", "error", "-y", "-i", video.getPath(), "-frames:v", "1", first.getPath());
		Bitmap frame = BitmapFactory.decodeFile(first.getPath());
		Bitmap server = BitmapFactory.decodeStream(new URL(lastTask(install).imageUrls().get(0)).openStream());
		int x = frame.getWidth() / 2, y = frame.getHeight() / 2;
		assertTrue(near(Bitmap.createScaledBitmap(server, frame.getWidth(), frame.getHeight(), true).getPixel(x, y),
				frame.getPixel(x, y)));
		Bitmap logo = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.logo_watermark);
		assertTrue("the saved video is watermarked", nearWhite(frame.getPixel(x, frame.getHeight() - 20 - logo.getHeight() / 2)));
	}

	@Test
	public void resultVideoIsCachedUnderItsUrlsLastSegmentAndSavedFromThere() throws Exception {
		// as on a new install, no cover video is stored yet (the folder outlives earlier tests' runs)
		for (File stored : StorageFileUtil.outputDirectory.listFiles()) stored.delete();
		AppDriver app = AppDriver.launchToHome();
		int install = AppDriver.server().installCount();
		// Discover queues the cover videos to the download manager, one at a time into the app's Downloads
		ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.DOWNLOAD_SERVICE));
		int queued = downloads.getRequestCount();
		assertTrue(queued > 0);
		Uri cover = shadowOf(downloads.getRequest(queued - 1)).getUri();
		File downloadsDir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		assertEquals(new File(downloadsDir, cover.getLastPathSegment()).getPath(),
				shadowOf(downloads.getRequest(queued - 1)).getDestination().getPath());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		app.run(300);
		assertEquals("a finished download starts the next", queued + 1, downloads.getRequestCount());
		Set<Uri> asked = new HashSet<>();
		for (int i = 0; i < downloads.getRequestCount(); i++) {
			assertTrue("each cover video is asked for once", asked.add(shadowOf(downloads.getRequest(i)).getUri()));
		}

		create(app, R.id.coomjiRecyclerView);
		// CreateTask fetched the coomoji covers itself, and the result screen the result video to play it
		String coverUrl = AppDriver.server().baseUrl() + "media/catalogue/coomoji-surprise.mp4";
		File coverFile = new File(StorageFileUtil.outputDirectory, "coomoji-surprise.mp4");
		assertArrayEquals(fetch(coverUrl), Files.readAllBytes(coverFile.toPath()));
		String videoUrl = lastTask(install).videoUrls().get(0);
		File cached = new File(StorageFileUtil.outputDirectory, Uri.parse(videoUrl).getLastPathSegment());
		app.await("the cached result", () -> cached.length() > 0);
		assertArrayEquals(fetch(videoUrl), Files.readAllBytes(cached.toPath()));

		// saving the result video copies the cached file, watermarked by ffmpeg, into Movies
		List<String> before = list(movies());
		app.click(R.id.tv_download);
		choose(app, "Result");
		File saved = awaitSaved(app, movies(), before);
		assertTrue(saved.getName().endsWith(cached.getName()));
		assertTrue(codecs(saved).contains("h264"));

		// a motion result (saved and shared without the options) whose video isn't cached: it is downloaded again
		// first, then saved or shared from there
		app.top().onBackPressed();
		create(app, R.id.motionRecyclerView);
		String motionUrl = lastTask(install).videoUrls().get(0);
		File motion = new File(StorageFileUtil.outputDirectory, Uri.parse(motionUrl).getLastPathSegment());
		assertTrue(motion.delete());
		ShadowToast.reset();
		before = list(movies());
		app.click(R.id.tv_download);
		File again = awaitSaved(app, movies(), before);
		assertTrue(codecs(again).contains("h264"));
		assertFalse("watermarked", Arrays.equals(fetch(motionUrl), Files.readAllBytes(again.toPath())));
		assertTrue(motion.delete());
		app.click(R.id.tv_share);
		File shared = File.createTempFile("shared", ".mp4");
		try (InputStream in = sharedStream(app)) {
			Files.copy(in, shared.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		assertTrue(codecs(shared).contains("h264"));
	}

	@Test
	public void packImagesAreSavedAllWatermarkedAndOneCanBeShared() throws Exception {
		AppDriver app = AppDriver.launchToHome();
		int install = AppDriver.server().installCount();
		app.openFirstPack();
		app.chooseMaleAndGetPack();
		app.packFromAFacePhoto().performClick();
		app.awaitTop(PackHistoryActivity.class);

		List<String> before = list(pictures());
		app.click(R.id.btn_save);
		List<String> urls = lastTask(install).imageUrls();
		// the screen's "Saving..." spinner closes when every image has been saved
		app.await("every image saved", () -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(before.size() + urls.size(), list(pictures()).size());
		for (String name : list(pictures())) {
			if (before.contains(name)) continue;
			Bitmap saved = BitmapFactory.decodeFile(new File(pictures(), name).getPath());
			int[] logo = logoCentre(saved.getWidth(), saved.getHeight());
			assertTrue("pack saves are always watermarked", nearWhite(saved.getPixel(logo[0], logo[1])));
		}
		// one image the server now serves as text and one it no longer has: the others are saved, and the spinner closes
		Files.write(AppDriver.server().mediaFile(urls.get(2)), "not an image".getBytes());
		Files.delete(AppDriver.server().mediaFile(urls.get(3)));
		List<String> first = list(pictures());
		app.click(R.id.btn_save);
		app.await("the save ended", () -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(first.size() + urls.size() - 2, list(pictures()).size());

		app.tapItem(R.id.recyclerView, 0);
		app.awaitTop(PackDetailActivity.class);
		app.click(R.id.tv_share);
		Bitmap shared = BitmapFactory.decodeStream(sharedStream(app));
		assertWatermarkedCopy(shared, BitmapFactory.decodeStream(new URL(urls.get(0)).openStream()));
	}
}
