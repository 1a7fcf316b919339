package info.reader.plant;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts ReaderActivity as the launcher does (or the container, with
 * -Dview=SomeView), lets its background work finish, prints the texts on screen and saves the
 * screen to target/screen.png. Runs only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends ScreenTestSupport {

	@Test
	public void start() throws Exception {
		String view = System.getProperty("view", "");
		// A bare name gets the package prefix: -Dview=RecommendView becomes
		// info.reader.plant.RecommendView. A dotted name is used as is.
		ReaderActivity activity = start(view.isEmpty() ? intentFor(null)
				: intentFor(Class.forName(view.contains(".") ? view : "info.reader.plant." + view)));
		// There is no condition to wait for, so just run about a second of background work.
		settle();
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + hosted(activity).getClass().getSimpleName());
		for (String text : texts(root)) {
			System.out.println(text);
		}
		// A zero width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// FileOutputStream does not create folders, so target/ must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== saved target/screen.png");
	}
}
