// Stand-in for firebase-dynamic-links (see FirebaseDynamicLinks): the builder of a link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

public final class DynamicLink {
    private static final Executor background = r -> {
        Thread t = new Thread(r, "dynamic-links");
        t.setDaemon(true);
        t.start();
    };

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /**
         * Asks the link service at the domain prefix (POST, the link's dynamicLinkInfo as JSON) to keep
         * the link under a code; its answer's shortLink leads there. Fails without a link or a prefix, or
         * when the service does not answer with one.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("link and domain prefix are needed"));
            }
            String prefix = domainUriPrefix, longLink = link.toString();
            return Tasks.call(background, () -> {
                byte[] request = new JSONObject().put("dynamicLinkInfo",
                        new JSONObject().put("domainUriPrefix", prefix).put("link", longLink)).toString().getBytes(StandardCharsets.UTF_8);
                HttpURLConnection http = (HttpURLConnection) new URL(prefix).openConnection();
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(request);
                }
                if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("link service answered " + http.getResponseCode());
                }
                Uri shortLink = Uri.parse(new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("shortLink"));
                return (ShortDynamicLink) () -> shortLink;
            });
        }
    }
}
