// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: no ads are served here.
package com.facebook.ads;

/** What one load asks for: the bid payload and the listener the answer goes to. */
public final class LoadAdConfig {
    final String bid;
    final AdListener listener;

    LoadAdConfig(String bid, AdListener listener) {
        this.bid = bid;
        this.listener = listener;
    }

    public static final class Builder {
        private String bid;
        private AdListener listener;

        Builder() {
        }

        public Builder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(bid, listener);
        }
    }
}
