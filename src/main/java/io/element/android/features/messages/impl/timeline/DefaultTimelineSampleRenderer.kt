/*
 * Renders a timeline sample; the class holds no state or members.
 */
package io.element.android.features.messages.impl.timeline

class DefaultTimelineSampleRenderer
