/*
 * Progress step holding the verification URI and the WidgetDriver kept as continuation sender;
 * both getters return their components unchanged.
 */
package org.gallarel.rustcomponents.sdk;

public record GrantGeneratedQrLoginProgress$WaitingForAuth(String verificationUri, WidgetDriver continuationSender) implements GrantGeneratedQrLoginProgress {
    public String getVerificationUri() {
        return verificationUri;
    }

    public WidgetDriver getContinuationSender() {
        return continuationSender;
    }
}
