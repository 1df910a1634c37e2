// Stand-in for firebase-dynamic-links (see FirebaseDynamicLinks): the builder of a link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicLong;

public final class DynamicLink {
    private static final AtomicLong issued = new AtomicLong(System.currentTimeMillis() % 100000);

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

        /** A short link under the domain prefix with a code of its own; fails without a link or a prefix. */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("link and domain prefix are needed"));
            }
            Uri shortLink = Uri.parse(domainUriPrefix + "/" + Long.toString(issued.incrementAndGet(), 36));
            return Tasks.forResult(() -> shortLink);
        }
    }
}
