/*
 * Defines the theme's semantic colours and two ready-made sets, light and dark. The twelve
 * decorative colours have no defaults, so every set must give them in constructor order,
 * backgrounds first. The remaining five text, icon and critical colours have defaults.
 */
package io.element.android.compound.tokens.generated

import androidx.compose.ui.graphics.Color

/** The theme's semantic colours (the decorative pairs that avatars use, and the text and icon colours). */
public class SemanticColors(
    public val bgDecorative1: Color,
    public val bgDecorative2: Color,
    public val bgDecorative3: Color,
    public val bgDecorative4: Color,
    public val bgDecorative5: Color,
    public val bgDecorative6: Color,
    public val textDecorative1: Color,
    public val textDecorative2: Color,
    public val textDecorative3: Color,
    public val textDecorative4: Color,
    public val textDecorative5: Color,
    public val textDecorative6: Color,
    public val textPrimary: Color = Color(0xFF1B1D22),
    public val textSecondary: Color = Color(0xFF656D77),
    public val iconSecondary: Color = Color(0xFF656D77),
    public val textCriticalPrimary: Color = Color(0xFFD51928),
    public val bgCriticalSubtle: Color = Color(0xFFFFF0F0),
)

/**
 * Passes only the twelve decorative colours by position, so its last five colours are the
 * constructor defaults.
 */
public val compoundColorsLight: SemanticColors = SemanticColors(
    Color(0xFFD8F0D8), Color(0xFFD8E8F8), Color(0xFFF4DCF4), Color(0xFFE4DCF8), Color(0xFFF8E4CC), Color(0xFFF8D8D8),
    Color(0xFF1B5E20), Color(0xFF0D47A1), Color(0xFF6A1B9A), Color(0xFF4527A0), Color(0xFF8D4A00), Color(0xFFB71C1C),
)

/**
 * Passes all seventeen colours by position and overrides every default, so reordering the
 * constructor's parameters would shuffle these colours.
 */
public val compoundColorsDark: SemanticColors = SemanticColors(
    Color(0xFF10301A), Color(0xFF0E2238), Color(0xFF35143A), Color(0xFF241C44), Color(0xFF3A2408), Color(0xFF401414),
    Color(0xFF81C784), Color(0xFF64B5F6), Color(0xFFCE93D8), Color(0xFFB39DDB), Color(0xFFFFB74D), Color(0xFFEF9A9A),
    Color(0xFFEBEEF2), Color(0xFF808994), Color(0xFF808994), Color(0xFFFD3E3C), Color(0xFF2A1414),
)
