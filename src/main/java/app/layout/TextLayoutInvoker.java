/*
 * Captures a ScreenDefaults instance together with every argument of its text method except the
 * Composer. Each invoke calls text on that instance, passing the Composer received as the first
 * argument and ignoring the second. Unlike the other invokers it calls an instance method, so the
 * stored receiver is part of the replay.
 */
package app.layout;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Holds the arguments of ScreenDefaults.text on the stored text instance so the call can be
 * replayed with a Composer.
 */
public final class TextLayoutInvoker implements Function2 {

    public final String label;
    public final TextStyle textStyle;
    public final Modifier modifier;
    public final TextAlign fontStyle;
    /**
     * These four longs are passed next to each other in declaration order. A swap in the
     * constructor would compile and silently exchange offsets, color or spacing.
     */
    public final long startOffset, endOffset, color, letterSpacing;
    /**
     * maxLines, overflow and minLines go in before textStyle, and the three flag words go in after
     * the Composer. Every one is an int, so ordering mistakes are not caught at compile time.
     */
    public final int maxLines, overflow, minLines, flagsA, flagsB, flagsC;

    /**
     * The receiver of the replayed call. If it is null, invoke throws NullPointerException.
     */
    public final ScreenDefaults text;
    public final boolean softWrap;

    /**
     * After the receiver, the parameters follow the order of text's parameters, with the Composer
     * left out.
     */
    public TextLayoutInvoker(
        final ScreenDefaults text,
        final String label,
        final Modifier modifier,
        final long startOffset,
        final long endOffset,
        final long color,
        final TextAlign fontStyle,
        final long letterSpacing,
        final int maxLines,
        final boolean softWrap,
        final int overflow,
        final int minLines,
        final TextStyle textStyle,
        final int flagsA,
        final int flagsB,
        final int flagsC
        ) {
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.fontStyle = fontStyle;
        this.letterSpacing = letterSpacing;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.textStyle = textStyle;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {

        // Throws ClassCastException if the first argument is not a Composer.
        final Composer composer = (Composer) composerArg;

        // The three flag words are treated differently. flagsA gets bit 1 and is updated, flagsB
        // is updated as is, and flagsC passes through raw. Keep this order in line with
        // text's parameters.
        this.text.text(
            label,
            modifier,
            startOffset,
            endOffset,
            color,
            fontStyle,
            letterSpacing,
            maxLines,
            softWrap,
            overflow,
            minLines,
            textStyle,
            composer,
            ComposerUpdater.updateChangedFlags(flagsA | 1),
            ComposerUpdater.updateChangedFlags(flagsB),
            flagsC
        );

        // Returns Unit as the Function2 result.
        return Unit.INSTANCE;
    }
}
