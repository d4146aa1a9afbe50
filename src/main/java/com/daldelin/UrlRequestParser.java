/*
 * Turns bridge URLs coming from the web view into request objects built from their query
 * parameters.
 */
package com.daldelin;

import android.net.Uri;

import com.joey.xwebview.d.b.b_2;
import com.joey.xwebview.d.b.e.c_2;

import org.json.JSONObject;

public class UrlRequestParser implements b_2 {
  // Turns an "xwebview..." URL into a bridge request; anything else is ignored.
  @Override
  public c_2 a(String source, String url) {
    if (!url.startsWith("xwebview")) return null;

    Uri uri = Uri.parse(url);

    try {
      // A missing or invalid params value makes JSONObject throw, and the catch then returns null.
      JSONObject params = new JSONObject(uri.getQueryParameter("params"));
      // callback and error_callback can be absent; getQueryParameter then passes null for them.
      return new c_2(
              source,
              uri.getQueryParameter("callback"),
              uri.getQueryParameter("error_callback"),
              uri.getQueryParameter("func"),
              params);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
