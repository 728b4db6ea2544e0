/*
 * Opens an unconnected HttpURLConnection for a URL string; non-HTTP URLs fail the cast.
 */
package com.valmera.price_ishchilar.api;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class c_i_c {

    public static HttpURLConnection c_nl_s(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }
}
