package com.dorrinix.hkrt.sharebenifit.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Text helpers for HTML content and counts shown with a unit.
 */
public class StringUtils {

    /**
     * Makes every image of an HTML fragment fit the WebView width; null gives "".
     */
    public static String getNewContent(String html) {
        if (html == null) {
            return "";
        }
        Document doc = Jsoup.parse(html);
        for (Element img : doc.select("img")) {
            // Replaces any width or height the image already had.
            img.attr("width", "100%").attr("height", "auto");
        }
        // Jsoup.parse wraps the fragment in html, head and body, so the result is a whole
        // document.
        return doc.toString();
    }

    /**
     * A count followed by its unit, e.g. 12 and "家" give "12家"; a null count shows as 0.
     */
    public static String turn1(Object count, String unit) {
        return (count == null ? "0" : count.toString()) + unit;
    }
}
