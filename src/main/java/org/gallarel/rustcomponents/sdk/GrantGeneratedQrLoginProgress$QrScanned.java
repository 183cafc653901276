/*
 * Progress step after the code is scanned, holding the WidgetDriver kept as check code sender.
 */
package org.gallarel.rustcomponents.sdk;

public record GrantGeneratedQrLoginProgress$QrScanned(WidgetDriver checkCodeSender) implements GrantGeneratedQrLoginProgress {
    public WidgetDriver getCheckCodeSender() {
        return checkCodeSender;
    }
}
