/*
 * Plain stand-in for the offer-wall SDK's start-up listener.
 */
package sdk.offer.core;

public interface InitCallback {

	void onInitialized();
}
