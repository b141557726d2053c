/*
 * Reads the xml column of the update_list row whose filtername matches, parses it, and writes the
 * integer from check_video_ad_is_open into the system setting video_ad_status. load runs the query
 * and then the parse; a missing row or empty xml leaves the setting unchanged. isAdEnabled reads
 * the same setting back, with 1 both as the default when it is missing and as the only value
 * counted as enabled.
 */
package com.oplus.video;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.oplus.video.utils.LogUtils;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RusConfigLoader {
    private Context context;

    private static final Uri UPDATE_LIST_URI =
            Uri.parse("content://com.oplus.romupdate.provider.db/update_list");

    public RusConfigLoader(Context context) {
        // Keeps the application context, so a loader created from a receiver or activity does not
        // hold that component.
        this.context = context.getApplicationContext();
    }

    private String queryRusXml(String filterName) {
        Cursor cursor = null;
        try {
            String[] projection = new String[] {"xml"};
            cursor = this.context.getContentResolver().query(UPDATE_LIST_URI, projection,
                    "filtername=\"" + filterName + "\"", null, null);
            if (cursor != null && cursor.getCount() > 0) {
                int xmlIndex = cursor.getColumnIndex("xml");
                // Reads only the first row; moveToNext moves from before-first onto it.
                cursor.moveToNext();
                return cursor.getString(xmlIndex);
            } else {
                LogUtils.debug("GetRusDataUtils", "cursor is null !!!  filterName=" + filterName);
                return null;
            }
        } catch (Exception ex) {
            LogUtils.debug("GetRusDataUtils",
                    "We can not get data from provider,because of " + ex);
            return null;
        } finally {
            // Runs on every path, including the early returns and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Checks whether ads is enabled.
     *
     * @param context the context
     * @return the ad enabled status
     */
    public static boolean isAdEnabled(Context context) {
        // Defaults to 1, so ads are enabled on a device that has never received the config.
        int status = android.provider.Settings.System.getInt(
                context.getContentResolver(), "video_ad_status", 1);
        LogUtils.debug("GetRusDataUtils", "save_rus_value = " + status);
        return status == 1;
    }

    private void parseConfig(String xml) {
        if (xml == null || xml.isEmpty()) {
            return;
        }
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(new StringReader(xml));
            // nextTag moves onto the root element; the loop then checks every later event for the
            // tag until the end of the document.
            xmlPullParser.nextTag();

            for (;;) {
                int eventType = xmlPullParser.next();
                // Every matching tag is saved in turn, so the last one wins.
                if ((eventType == XmlPullParser.START_TAG)
                        && ("check_video_ad_is_open".equals(xmlPullParser.getName()))) {
                    String analysisResult = xmlPullParser.nextText();
                    if (analysisResult != null) {
                        LogUtils.debug("GetRusDataUtils",
                                "RUS security_analysis_result = " + analysisResult);
                        // Each matching element is saved in turn, so the setting ends up holding
                        // the last one.
                        saveStatus(analysisResult);
                    }
                }
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
            }
        } catch (NullPointerException ex) {
            LogUtils.debug("GetRusDataUtils", "failed parsing " + ex);
            return;
        } catch (NumberFormatException ex) {
            LogUtils.debug("GetRusDataUtils", "failed parsing " + ex);
            return;
        } catch (XmlPullParserException ex) {
            LogUtils.debug("GetRusDataUtils", "failed parsing " + ex);
            return;
        } catch (IOException ex) {
            LogUtils.debug("GetRusDataUtils", "failed parsing " + ex);
            return;
        } catch (IndexOutOfBoundsException ex) {
            LogUtils.debug("GetRusDataUtils", "failed parsing " + ex);
        }
    }

    private void saveStatus(String status) {
        // A non-numeric value is logged and saved as 1, so "abc" enables ads while "0" disables
        // them.
        int ret = 1;
        try {
            ret = Integer.parseInt(status);
        } catch (NumberFormatException ex) {
            LogUtils.error("GetRusDataUtils", "failed parsing " + ex);
        }

        android.provider.Settings.System.putInt(context.getContentResolver(),
                "video_ad_status", ret);
    }

    /**
     * Loads the configuration from RUS.
     */
    public void load() {
        String xml = queryRusXml("apps_security_analysis_appconf");
        parseConfig(xml);
    }
}
