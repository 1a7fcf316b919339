/*
 * Process-wide reader settings kept in static fields with built-in defaults and persisted as a
 * Java properties file under the storage config path. loadConfig reads the file at most once per
 * process into the statics, keeping each field's current value when its key is missing. saveConfig
 * writes all fourteen setting fields back. convertText and its TextView and Button helpers use
 * gbOrBig to render text in traditional or simplified Chinese.
 */
package info.reader.plant;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.android.common.util.ChineseConverter;
import com.android.common.util.IoUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public final class ReaderConfig {
	
	public static String configName = "ReaderConfig";
	/**
	 * Set only after a successful read. While it is false, each loadConfig call tries the file
	 * again; once it is true, later calls do nothing, even after saveConfig.
	 */
	public static boolean loaded = false;
	
	public static int textViewType = 0;
	public static int fontSizeMin = 12;
	public static int fontSizeMax = 28;
	public static int fontSize = 20;
	public static boolean fontBold = false;
	public static boolean fontItalic = false;
	public static int brightness = 150;
	public static int brightnessNight = 60;
	public static int orientation = 2;
	public static int styleBg = 0;
	public static int readerProgress = 0;

	/**
	 * 2 selects traditional Chinese in convertText; any other value, including the default 1,
	 * selects simplified.
	 */
	public static int gbOrBig = 1;

	public static int shelfOrderBy = 4;
	public static boolean updateTip = true;

	public static void saveConfig(Context context) {
		Properties properties = new Properties();
		properties.setProperty("textViewType", String.valueOf(textViewType));
		properties.setProperty("fontSizeMin", String.valueOf(fontSizeMin));
		properties.setProperty("fontSizeMax", String.valueOf(fontSizeMax));
		properties.setProperty("fontSize", String.valueOf(fontSize));
		properties.setProperty("fontBold", String.valueOf(fontBold));
		properties.setProperty("fontItalic", String.valueOf(fontItalic));
		properties.setProperty("brightness", String.valueOf(brightness));
		properties.setProperty("brightnessNight",
				String.valueOf(brightnessNight));
		properties.setProperty("orientation", String.valueOf(orientation));
		// The keys style_bg and reader_progress use spellings that differ from the field names,
		// and loadConfig must read the same spellings.
		properties.setProperty("style_bg", String.valueOf(styleBg));
		properties.setProperty("reader_progress", String.valueOf(readerProgress));
		
		properties.setProperty("gbOrBig", String.valueOf(gbOrBig));
		properties.setProperty("shelfOrderBy", String.valueOf(shelfOrderBy));
		properties.setProperty("updateTip", String.valueOf(updateTip));
				
		// This must name the same file that loadConfig reads, or saved settings are not found on
		// the next start.
		String configPath = StoragePaths.getConfigPath(context, ".ReaderConfig.properties");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(configPath);
			properties.store(fos, "");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IoUtil.closeQuietly(fos);			
		}
	}

	public static void loadConfig(Context context) {
		if (!loaded) {
			Properties properties = new Properties();
			String configPath = StoragePaths.getConfigPath(context, ".ReaderConfig.properties");
			FileInputStream fis = null;
			try {
				// If the file does not exist yet, for example before any save, opening it throws
				// an IOException that the catch swallows, so the defaults stay and loaded stays
				// false.
				fis = new FileInputStream(configPath);
				properties.load(fis);

				// Each key falls back to the field's current value; for example, a file without
				// fontSize keeps 20.
				textViewType = Integer.parseInt(properties.getProperty(
						"textViewType", String.valueOf(textViewType)));
				fontSizeMin = Integer.parseInt(properties.getProperty(
						"fontSizeMin", String.valueOf(fontSizeMin)));
				fontSizeMax = Integer.parseInt(properties.getProperty(
						"fontSizeMax", String.valueOf(fontSizeMax)));
				fontSize = Integer.parseInt(properties.getProperty("fontSize",
						String.valueOf(fontSize)));
				fontBold = Boolean.parseBoolean(properties.getProperty(
						"fontBold", String.valueOf(fontBold)));
				fontItalic = Boolean.parseBoolean(properties.getProperty(
						"fontItalic", String.valueOf(fontItalic)));
				brightness = Integer.parseInt(properties.getProperty(
						"brightness", String.valueOf(brightness)));
				brightnessNight = Integer.parseInt(properties.getProperty(
						"brightnessNight", String.valueOf(brightnessNight)));
				orientation = Integer.parseInt(properties.getProperty(
						"orientation", String.valueOf(orientation)));
				styleBg = Integer.parseInt(properties.getProperty("style_bg",
						String.valueOf(styleBg)));
				readerProgress = Integer.parseInt(properties.getProperty("reader_progress",
						String.valueOf(readerProgress)));
				
				gbOrBig = Integer.parseInt(properties.getProperty("gbOrBig",
						String.valueOf(gbOrBig)));
				shelfOrderBy = Integer.parseInt(properties.getProperty("shelfOrderBy",
						String.valueOf(shelfOrderBy)));
				updateTip = Boolean.parseBoolean(properties.getProperty("updateTip",
						String.valueOf(updateTip)));
				
				loaded = true;
			} catch (IOException e) {
			} finally {
				IoUtil.closeQuietly(fis);
			}
		}
	}

	/**
	 * Converts the view's current text in place according to gbOrBig; a null view is ignored.
	 */
	public static void convertTextViewText(TextView textView) {
		if (textView != null) {
			String srcText = textView.getText().toString();
			String text = convertText(srcText);
			textView.setText(text);
		}
	}
	
	public static void convertButtonText(Button button) {
		if (button != null) {
			String srcText = button.getText().toString();
			String text = convertText(srcText);
			button.setText(text);
		}
	}
	
	/**
	 * Null input comes back as null. Otherwise gbOrBig 2 converts to traditional and any other
	 * value to simplified, so even the default 1 still passes text through the converter.
	 */
	public static String convertText(String srcText) {
		String text = srcText;
		if (text != null) {
			if (ReaderConfig.gbOrBig == 2) {
				text = ChineseConverter.toTraditional(text);
			}else {
				text = ChineseConverter.toSimplified(text);
			}
		}
		return text;
	}

}
