/*
 * Plain stand-in for the score platform's listener; it is the same listener as ScoreNotifier.
 */
package sdk.ads.core.score.platform;

import sdk.offer.core.score.manager.ScoreNotifier;

public interface ScoreCallback extends ScoreNotifier {
}
