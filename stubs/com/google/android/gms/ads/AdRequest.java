// Stand-in for the Google Mobile Ads SDK's AdRequest, which the registries here do not serve.
// It carries no targeting: InterstitialAd's stand-in serves no ad whatever the request holds.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private AdRequest() {
	}

	public static final class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
