/*
 * Progress step holding the verification URI and the WidgetDriver kept as continuation sender,
 * each returned unchanged by its getter.
 */
package org.gallarel.rustcomponents.sdk;

public record GrantQrLoginProgress$WaitingForAuth(String verificationUri, WidgetDriver continuationSender) implements GrantQrLoginProgress {
    public String getVerificationUri() {
        return verificationUri;
    }

    public WidgetDriver getContinuationSender() {
        return continuationSender;
    }
}
