/*
 * Defines the app's colours as packed long values built through PaintFactory and ComposeColor,
 * plus gradient lists, gradient stop arrays and a text-field colour scheme. Static fields create
 * one shared instance and hand it to theme.ScreenColors. Instance fields form a flat table in
 * which later entries derive from earlier ones, either as alpha copies or as plain aliases. Java
 * fills instance fields in source order, so each field must sit below every field it reads. The
 * static text-field helper reads white from that shared instance.
 */
package app.theme3;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.q0_2;
import androidx.compose.material3.r0_2;

import graphics.PaintFactory;
import graphics.ComposeColor;

import app.collections.ImmutableCollection;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import styles.GradientColors;

import util.BundleArgs;

/**
 * Being abstract, it cannot be constructed directly; its final instance fields are each set once,
 * in source order, whenever a subclass instance is created.
 */
public abstract class AppColors {

    // ═══════════════════════════════════════════════════════════════════════════
    //  COMPANION
    // ═══════════════════════════════════════════════════════════════════════════
    public static final DefaultAppColors Companion = new DefaultAppColors();
    /**
     * Default holds the same reference as Companion, so both names see identical values. This line
     * and palette below must stay after Companion, since static fields initialise top to bottom
     * and an earlier read would see null.
     */
    public static final DefaultAppColors Default = Companion;
    /** The colour roles read as AppColors.palette.x: the app's one colour set. */
    public static final theme.ScreenColors palette = new theme.ScreenColors(Companion);
    /** The placeholder bar of a day without sessions: white at 10 %. */
    public static final long defaultBarLine = ComposeColor.copyWithAlpha(0.1f, PaintFactory.colorFromLong(0xFFFFFFFFL));
    /** The sound categories by ordinal (ANIMAL, BATHROOM, BODY, MOVEMENT, MUSIC, NOISE, SNORING, VEHICLE, VOICE, WEATHER, UNKNOWN): a segment with a recording, then the same hue dimmed without one. */
    public static final long categoryColor0 = PaintFactory.colorFromLong(0xFFE0A36BL);
    /**
     * Index N matches ordinal N in the list above, so UNKNOWN, the eleventh ordinal, takes
     * categoryColor10. A new category needs a colour at both the recording and the no-recording
     * level.
     */
    public static final long categoryColor1 = PaintFactory.colorFromLong(0xFF5AB4E6L);
    public static final long categoryColor2 = PaintFactory.colorFromLong(0xFFE57373L);
    public static final long categoryColor3 = PaintFactory.colorFromLong(0xFF81C784L);
    public static final long categoryColor4 = PaintFactory.colorFromLong(0xFFBA68C8L);
    public static final long categoryColor5 = PaintFactory.colorFromLong(0xFF90A4AEL);
    public static final long categoryColor6 = PaintFactory.colorFromLong(0xFFFFB74DL);
    public static final long categoryColor7 = PaintFactory.colorFromLong(0xFF4DB6ACL);
    public static final long categoryColor8 = PaintFactory.colorFromLong(0xFF7986CBL);
    public static final long categoryColor9 = PaintFactory.colorFromLong(0xFF4FC3F7L);
    public static final long categoryColor10 = PaintFactory.colorFromLong(0xFFBDBDBDL);
    /**
     * Each no-recording colour repeats the RGB digits of its recording twin and swaps the alpha
     * byte 0xFF for 0x66, which is 102/255, about 40 % opacity; for example, 0xFFE0A36B becomes
     * 0x66E0A36B. Edit both literals together to keep each pair matched.
     */
    public static final long categoryNoRecordingColor0 = PaintFactory.colorFromLong(0x66E0A36BL);
    public static final long categoryNoRecordingColor1 = PaintFactory.colorFromLong(0x665AB4E6L);
    public static final long categoryNoRecordingColor2 = PaintFactory.colorFromLong(0x66E57373L);
    public static final long categoryNoRecordingColor3 = PaintFactory.colorFromLong(0x6681C784L);
    public static final long categoryNoRecordingColor4 = PaintFactory.colorFromLong(0x66BA68C8L);
    public static final long categoryNoRecordingColor5 = PaintFactory.colorFromLong(0x6690A4AEL);
    public static final long categoryNoRecordingColor6 = PaintFactory.colorFromLong(0x66FFB74DL);
    public static final long categoryNoRecordingColor7 = PaintFactory.colorFromLong(0x664DB6ACL);
    public static final long categoryNoRecordingColor8 = PaintFactory.colorFromLong(0x667986CBL);
    public static final long categoryNoRecordingColor9 = PaintFactory.colorFromLong(0x664FC3F7L);
    public static final long categoryNoRecordingColor10 = PaintFactory.colorFromLong(0x66BDBDBDL);

    // ═══════════════════════════════════════════════════════════════════════════
    //  BASE MONOCHROME
    // ═══════════════════════════════════════════════════════════════════════════

    // Base
    public final long unspecified = ComposeColor.UNSPECIFIED;

    // BLACK
    public final long black = PaintFactory.colorFromLong(0xFF000000L);// (0.0, 0.0, 0.0, 1.0)
    public final long scrim = PaintFactory.colorFromInt(1073741824);

    // Computed but not stored.
    {
        PaintFactory.colorFromInt(1509949440);
        PaintFactory.colorFromLong(2147483648L);
    }

    public final long shadow = PaintFactory.colorFromLong(0x9A000000L);// (0.0, 0.0, 0.0, 0.6)

    /**
     * The black alpha ladder copies black with the fraction in each call, rising 0.1, 0.15, 0.25,
     * 0.45, 0.5, 0.6, 0.8 and 0.9 from blackSubtle to blackDeep. Every entry needs black set
     * first; moved above it, they would copy the default 0L.
     */
    public final long blackSubtle = ComposeColor.copyWithAlpha(0.1f, black);
    public final long blackFaint = ComposeColor.copyWithAlpha(0.15f, black);

    // Computed but not stored.
    {
        ComposeColor.copyWithAlpha(0.2f, black);
    }

    public final long blackMuted = ComposeColor.copyWithAlpha(0.25f, black);

    // Computed but not stored.
    {
        ComposeColor.copyWithAlpha(0.3f, black);
    }

    public final long blackMedium = ComposeColor.copyWithAlpha(0.45f, black);
    public final long blackHalf = ComposeColor.copyWithAlpha(0.5f, black);
    public final long blackStrong = ComposeColor.copyWithAlpha(0.6f, black);
    public final long blackHeavy = ComposeColor.copyWithAlpha(0.8f, black);
    public final long blackDeep = ComposeColor.copyWithAlpha(0.9f, black);

    // WHITE
    public final long white = PaintFactory.colorFromLong(0xFFFFFFFFL);// (1.0, 1.0, 1.0, 1.0)
    /**
     * whiteTint10 and whiteTint15 come from packed int literals rather than copyWithAlpha, so they
     * do not follow later edits to white.
     */
    public final long whiteTint10 = PaintFactory.colorFromInt(436207615);
    public final long whiteTint15 = PaintFactory.colorFromInt(654311423);

    // Computed but not stored.
    {
        PaintFactory.colorFromInt(1291845631);
    }

    /**
     * whiteDim is fixed by its literal, while whiteHalf below is derived from white; the two stay
     * equal only while white keeps its literal 0xFFFFFFFF.
     */
    public final long whiteDim = PaintFactory.colorFromLong(0x80FFFFFFL);// (1.0, 1.0, 1.0, 0.5)
    /**
     * The white alpha ladder mirrors the black one, with fractions rising from 0.05 to 0.8, and
     * each entry reads white, which must stay above it.
     */
    public final long whiteSubtle = ComposeColor.copyWithAlpha(0.05f, white);
    public final long whiteFaint = ComposeColor.copyWithAlpha(0.1f, white);
    public final long whiteLight = ComposeColor.copyWithAlpha(0.15f, white);
    public final long whiteAlt = ComposeColor.copyWithAlpha(0.2f, white);
    public final long whiteMuted = ComposeColor.copyWithAlpha(0.25f, white);
    public final long whiteSemiMuted = ComposeColor.copyWithAlpha(0.3f, white);
    public final long whiteSemi = ComposeColor.copyWithAlpha(0.4f, white);
    public final long whiteHalf = ComposeColor.copyWithAlpha(0.5f, white);
    public final long whiteMedium = ComposeColor.copyWithAlpha(0.6f, white);
    public final long whiteHigh = ComposeColor.copyWithAlpha(0.7f, white);
    public final long whiteStrong = ComposeColor.copyWithAlpha(0.75f, white);
    public final long whiteHeavy = ComposeColor.copyWithAlpha(0.8f, white);

    // Computed but not stored.
    {
        ComposeColor.copyWithAlpha(0.9f, white);
    }

    /**
     * Four grey steps from independent literals; progressGradient reads gray300, so gray300 must
     * stay above that list.
     */
    public final long gray50 = PaintFactory.colorFromLong(4294076000L);
    public final long gray100 = PaintFactory.colorFromLong(4292232262L);
    public final long gray200 = PaintFactory.colorFromLong(4293249408L);
    public final long gray300 = PaintFactory.colorFromLong(4286990539L);


    // ═══════════════════════════════════════════════════════════════════════════
    //  GRADIENTS
    // ═══════════════════════════════════════════════════════════════════════════

    public final GradientColors primaryGradient = new GradientColors(
        new ComposeColor(white),
        new ComposeColor(whiteHigh),
        null,
        12
    );

    /**
     * Passes whiteHalf twice, so its two filled slots carry the same value; the third slot stays
     * null, as in primaryGradient.
     */
    public final GradientColors secondaryGradient = new GradientColors(
        new ComposeColor(whiteHalf),
        new ComposeColor(whiteHalf),
        null,
        12
    );

    /**
     * tertiaryGradient and accentGradient fill the first and third slots and leave the second
     * null, the reverse of the two gradients above.
     */
    public final GradientColors tertiaryGradient = new GradientColors(
        new ComposeColor(PaintFactory.colorFromInt(452984831)),
        null,
        new ComposeColor(PaintFactory.colorFromInt(1308622847)),
        10
    );

    /**
     * Starts from the unspecified sentinel set at the top of the class rather than a concrete
     * colour, so whiteFaint in the third slot is its only concrete colour.
     */
    public final GradientColors accentGradient = new GradientColors(
        new ComposeColor(unspecified),
        null,
        new ComposeColor(whiteFaint),
        10
    );

    // Surface variants
    public final long surfaceVariant = PaintFactory.colorFromLong(4292444759L);
    /**
     * The surface variants and the semantic surfaces further down are independent literals.
     * surfaceDim and infoSurface share one literal but are separate fields, so changing one leaves
     * the other as it was.
     */
    public final long surfaceContainer = PaintFactory.colorFromLong(4294087782L);
    public final long surfaceDim = PaintFactory.colorFromLong(4293770621L);
    public final long outlineSoft = PaintFactory.colorFromLong(4293429381L);
    public final long errorSoft = PaintFactory.colorFromLong(4284860102L);
    public final long warningSoft = PaintFactory.colorFromLong(4291425023L);
    public final long infoSoft = PaintFactory.colorFromLong(4293705869L);
    public final long successSoft = PaintFactory.colorFromLong(4293105774L);

    // ═══════════════════════════════════════════════════════════════════════════
    //  FULL GRADIENTS EXTENDED
    // ═══════════════════════════════════════════════════════════════════════════

    public final ImmutableCollection splashGradient = BundleArgs.immutableListOf(
        new ComposeColor(PaintFactory.colorFromLong(4294095764L)),
        new ComposeColor(PaintFactory.colorFromLong(4293432427L))
    );

    /**
     * The onboarding and card lists, like the splash list, hold exactly two entries each, in the
     * order written.
     */
    public final ImmutableCollection onboardingGradient = BundleArgs.immutableListOf(
        new ComposeColor(PaintFactory.colorFromLong(4294092709L)),
        new ComposeColor(PaintFactory.colorFromLong(4292772479L))
    );

    public final ImmutableCollection cardGradient = BundleArgs.immutableListOf(
        new ComposeColor(PaintFactory.colorFromLong(4294102427L)),
        new ComposeColor(PaintFactory.colorFromLong(4292452968L))
    );

    // 3 colors
    public final ImmutableCollection heroGradient = BundleArgs.immutableListOf(
        new ComposeColor(PaintFactory.colorFromLong(4293640589L)),
        new ComposeColor(PaintFactory.colorFromLong(4293963147L)),
        new ComposeColor(PaintFactory.colorFromLong(4293432684L))
    );

    // 4 colors
    public final ImmutableCollection premiumGradient = BundleArgs.immutableListOf(
        new ComposeColor(PaintFactory.colorFromLong(4293640589L)),
        new ComposeColor(PaintFactory.colorFromLong(4293963147L)),
        new ComposeColor(PaintFactory.colorFromLong(4293432684L)),
        new ComposeColor(PaintFactory.colorFromLong(4291457390L))
    );

    /**
     * ctaGradient computes its first entry inline as white at 0.55, a step no field holds, and
     * ends at whiteLight, which is 0.15.
     */
    public final ImmutableCollection ctaGradient = BundleArgs.immutableListOf(
        new ComposeColor(ComposeColor.copyWithAlpha(0.55f, white)),
        new ComposeColor(whiteLight)
    );

    public final ImmutableCollection chipGradient = BundleArgs.immutableListOf(
        new ComposeColor(PaintFactory.colorFromLong(4287684318L)),
        new ComposeColor(PaintFactory.colorFromLong(4283541157L))
    );

    // Computed but not stored.
    {
        BundleArgs.immutableListOf(
            new ComposeColor(PaintFactory.colorFromLong(4283988883L)),
            new ComposeColor(PaintFactory.colorFromLong(4285240754L)),
            new ComposeColor(PaintFactory.colorFromLong(4281878374L))
        );
    }

    /**
     * Each entry pairs a colour with a stop, and the stops run 0, 0.44 and 1 in array order.
     * backgroundGradient repeats the same colour literals instead of reading this array, so edit
     * both together.
     */
    public final Pair[] lightGradientStops = new Pair[]{
        kotlin.collections.unsigned.a_2.r(PaintFactory.colorFromLong(4279705677L), 0.0f),
        kotlin.collections.unsigned.a_2.r(PaintFactory.colorFromLong(4280826739L), 0.44f),
        kotlin.collections.unsigned.a_2.r(PaintFactory.colorFromLong(4284112276L), 1.0f)
    };

    /**
     * Uses the same three literals as lightGradientStops against the same stops 0, 0.44 and 1,
     * with the colour order reversed; edit both arrays when a colour changes.
     */
    public final Pair[] darkGradientStops = new Pair[]{
        kotlin.collections.unsigned.a_2.r(PaintFactory.colorFromLong(4284112276L), 0.0f),
        kotlin.collections.unsigned.a_2.r(PaintFactory.colorFromLong(4280826739L), 0.44f),
        kotlin.collections.unsigned.a_2.r(PaintFactory.colorFromLong(4279705677L), 1.0f)
    };

    /**
     * The screens' background gradient: lightGradientStops as (stop, Compose Color) pairs, the form
     * Brush's colorStops take (read as backgroundGradient by the Compose screens).
     */
    @SuppressWarnings("unchecked")
    public final Pair<Float, androidx.compose.ui.graphics.Color>[] backgroundGradient = new Pair[]{
        new Pair<>(0.0f, b2.X_2Kt.box(PaintFactory.colorFromLong(4279705677L))),
        new Pair<>(0.44f, b2.X_2Kt.box(PaintFactory.colorFromLong(4280826739L))),
        new Pair<>(1.0f, b2.X_2Kt.box(PaintFactory.colorFromLong(4284112276L)))
    };

    /**
     * tagGradient ends on the literal that opens darkGradientStops and closes lightGradientStops,
     * written out separately here.
     */
    public final ImmutableCollection tagGradient = BundleArgs.immutableListOf(
        new ComposeColor(PaintFactory.colorFromLong(4281213044L)),
        new ComposeColor(PaintFactory.colorFromLong(4284112276L))
    );

    /**
     * The second entry reads the gray300 field, so it follows edits to gray300, while the first
     * entry is a fixed literal.
     */
    public final ImmutableCollection progressGradient = BundleArgs.immutableListOf(
        new ComposeColor(PaintFactory.colorFromLong(4284033167L)),
        new ComposeColor(gray300)
    );

    public final ImmutableCollection overlayGradient = BundleArgs.immutableListOf(
        new ComposeColor(PaintFactory.colorFromLong(2365587455L)),
        new ComposeColor(PaintFactory.colorFromInt(647028446))
    );

    /**
     * Eight entries: seven distinct literals, with the first repeated as the last, so a new hue
     * goes before that final entry.
     */
    public final ImmutableCollection rainbowGradient = BundleArgs.immutableListOf(
        new ComposeColor(PaintFactory.colorFromLong(4293450123L)),
        new ComposeColor(PaintFactory.colorFromLong(4293301887L)),
        new ComposeColor(PaintFactory.colorFromLong(4294937792L)),
        new ComposeColor(PaintFactory.colorFromLong(4288702207L)),
        new ComposeColor(PaintFactory.colorFromLong(4285774079L)),
        new ComposeColor(PaintFactory.colorFromLong(4281917144L)),
        new ComposeColor(PaintFactory.colorFromLong(4284866743L)),
        new ComposeColor(PaintFactory.colorFromLong(4293450123L)) // - Close the loop
    );

    public final ImmutableCollection badgeGradient = BundleArgs.immutableListOf(
        new ComposeColor(PaintFactory.colorFromLong(4282757294L)),
        new ComposeColor(PaintFactory.colorFromLong(4280719766L))
    );

    /**
     * Both entries read whiteFaint, so the list holds two equal colours that change together with
     * whiteFaint.
     */
    public final ImmutableCollection ringGradient = BundleArgs.immutableListOf(
        new ComposeColor(whiteFaint),
        new ComposeColor(whiteFaint)
    );

    /**
     * Runs from whiteLight at 0.15 of white down to whiteSubtle at 0.05, so alpha falls from the
     * first entry to the second.
     */
    public final ImmutableCollection fadeGradient = BundleArgs.immutableListOf(
        new ComposeColor(whiteLight),
        new ComposeColor(whiteSubtle)
    );

    // Computed but not stored.
    {
        PaintFactory.colorFromLong(4279505712L);
    }

    /**
     * brandAccent also feeds brandAccentSoft and the primary, accent, primaryButton and
     * highlightText roles below, so changing this literal recolours all of them.
     */
    public final long brandAccent = PaintFactory.colorFromLong(4284967876L);
    /**
     * A half-alpha copy of brandAccent; it must stay below brandAccent because it reads that field
     * during construction.
     */
    public final long brandAccentSoft = ComposeColor.copyWithAlpha(0.5f, brandAccent);


    // ═══════════════════════════════════════════════════════════════════════════
    //  SPECTRUM
    // ═══════════════════════════════════════════════════════════════════════════

    public final ImmutableCollection spectrumGradient = BundleArgs.immutableListOf(
        new ComposeColor(whiteHalf),
        new ComposeColor(PaintFactory.colorFromLong(4290859340L)),
        new ComposeColor(PaintFactory.colorFromLong(4290805856L)),
        new ComposeColor(PaintFactory.colorFromLong(4290224230L)),
        new ComposeColor(PaintFactory.colorFromLong(4287614065L)),
        new ComposeColor(PaintFactory.colorFromLong(4281715060L))
    );

    /**
     * A plain List of sixteen colours from CollectionsKt.listOf, not an ImmutableCollection like
     * the gradients; valid indices run from 0 to 15.
     */
    public final List paletteColors = CollectionsKt.listOf(
        new ComposeColor(PaintFactory.colorFromLong(4281766289L)),
        new ComposeColor(PaintFactory.colorFromLong(4278994245L)),
        new ComposeColor(PaintFactory.colorFromLong(4285305507L)),
        new ComposeColor(PaintFactory.colorFromLong(4278798693L)),
        new ComposeColor(PaintFactory.colorFromLong(4286427262L)),
        new ComposeColor(PaintFactory.colorFromLong(4281224508L)),
        new ComposeColor(PaintFactory.colorFromLong(4286337430L)),
        new ComposeColor(PaintFactory.colorFromLong(4281999434L)),
        new ComposeColor(PaintFactory.colorFromLong(4293233544L)),
        new ComposeColor(PaintFactory.colorFromLong(4288236875L)),
        new ComposeColor(PaintFactory.colorFromLong(4293313372L)),
        new ComposeColor(PaintFactory.colorFromLong(4288248351L)),
        new ComposeColor(PaintFactory.colorFromLong(4288248419L)),
        new ComposeColor(PaintFactory.colorFromLong(4283249698L)),
        new ComposeColor(PaintFactory.colorFromLong(4286021779L)),
        new ComposeColor(PaintFactory.colorFromLong(4282073165L))
    );


    // ═══════════════════════════════════════════════════════════════════════════
    //  SEMANTIC/FUNCTIONAL COLORS
    // ═══════════════════════════════════════════════════════════════════════════

    // Text Colors
    public final long textPrimary = PaintFactory.colorFromLong(4280971107L);
    /**
     * From here down to ripple, every colour is a standalone literal, except overlayDarkSoft,
     * which applies an alpha copy.
     */
    public final long textSecondary = PaintFactory.colorFromLong(4287597398L);
    public final long textTertiary = PaintFactory.colorFromLong(4283712173L);
    public final long textDisabled = PaintFactory.colorFromLong(4287975524L);


    // Icon Colors
    public final long iconPrimary = PaintFactory.colorFromLong(4294941855L);
    public final long iconSecondary =  PaintFactory.colorFromLong(4290704639L);

    // Border Colors
    public final long borderLight = PaintFactory.colorFromLong(4294229637L);
    public final long borderDark = PaintFactory.colorFromLong(4291528550L);

    // Divider Color
    public final long dividerColor = PaintFactory.colorFromLong(4279771207L);
    public final long overlayDark = PaintFactory.colorFromLong(4284440480L);
    /**
     * Repeats overlayDark's literal instead of reading the overlayDark field, then applies 0.1
     * alpha, so an edit to overlayDark's literal must be copied here to keep the two in step.
     */
    public final long overlayDarkSoft = ComposeColor.copyWithAlpha(0.1f,PaintFactory.colorFromLong(4284440480L));

    public final long hintText = PaintFactory.colorFromLong(4286300095L);

    // Semantic Colors
    public final long errorText = PaintFactory.colorFromLong(4282472793L);
    /**
     * successSurface uses the same literal as the last colour of GradientPalette.colors, but the
     * two are separate constants.
     */
    public final long errorSurface = PaintFactory.colorFromLong(4291617414L);
    public final long warningText = PaintFactory.colorFromLong(4282599983L);
    public final long warningSurface = PaintFactory.colorFromLong(4293165008L);
    public final long successText = PaintFactory.colorFromLong(4284693596L);
    public final long successSurface = PaintFactory.colorFromLong(4293959800L);
    public final long infoText = PaintFactory.colorFromLong(4284038705L);
    public final long infoSurface = PaintFactory.colorFromLong(4293770621L);


    // Interactive State Colors
    public final long linkColor = PaintFactory.colorFromLong(4283712557L);
    public final long focusRing = PaintFactory.colorFromLong(4282808472L);
    public final long selectionColor = PaintFactory.colorFromLong(4280632666L);
    public final long hoverColor = PaintFactory.colorFromLong(4292700810L);

    public final long pressedColor = PaintFactory.colorFromLong(4284297790L);
    public final long disabledSurface = PaintFactory.colorFromLong(4284637951L);

    // Navigation
    public final long navBarColor = PaintFactory.colorFromLong(4281019238L);
    public final long tabIndicator = PaintFactory.colorFromLong(4284662676L);

    public final long chipBorder = PaintFactory.colorFromLong(4281029952L);
    public final long cardOutline = PaintFactory.colorFromLong(4288059030L);

    // Bottom Sheet
    public final long sheetBackground = PaintFactory.colorFromLong(4282203453L);
    public final long toastBackground = PaintFactory.colorFromLong(4278205005L);
    public final long snackbarBackground = PaintFactory.colorFromLong(4279505963L);
    public final long tooltipBackground = PaintFactory.colorFromLong(4279114829L);

    public final long scrollbarThumb = PaintFactory.colorFromLong(4280883824L);

    public final long ripple = PaintFactory.colorFromLong(4278913818L);


    // Theme roles read by the themed screens (placeholders: light content on the dark screens)
    public final long primary = brandAccent;
    /**
     * These roles alias fields above by value: each copies the long during construction, so it
     * follows edits to its source but must stay below it. secondary takes iconSecondary, textWhite
     * takes white, and textGray takes whiteMedium at 0.6.
     */
    public final long secondary = iconSecondary;
    public final long textWhite = white;
    public final long textGray = whiteMedium;
    /**
     * gradientStart feeds surface and dialogBackground, and gradientEnd feeds background, so those
     * three fields must stay below these two lines.
     */
    public final long gradientStart = PaintFactory.colorFromLong(0xFF1B2133L);
    public final long gradientEnd = PaintFactory.colorFromLong(0xFF0D1018L);
    public final long background = gradientEnd;
    public final long surface = gradientStart;
    public final long accent = brandAccent;
    /**
     * border reads whiteLight at 0.15 of white, while cardBackground and tileBackground both read
     * whiteSubtle at 0.05.
     */
    public final long border = whiteLight;
    public final long cardBackground = whiteSubtle;
    public final long tileBackground = whiteSubtle;
    public final long dialogBackground = gradientStart;
    /**
     * dimOverlay takes blackHalf, the 0.5 copy of black.
     */
    public final long dimOverlay = blackHalf;
    /**
     * icon, iconTint, buttonContent and primaryText all alias white, while secondaryText,
     * mutedText and chartText alias whiteMedium at 0.6, like textGray.
     */
    public final long icon = white;
    public final long iconTint = white;
    public final long buttonContent = white;
    public final long primaryButton = brandAccent;
    /**
     * secondaryButton reads whiteAlt, which is 0.2 of white.
     */
    public final long secondaryButton = whiteAlt;
    public final long primaryText = white;
    public final long secondaryText = whiteMedium;
    public final long mutedText = whiteMedium;
    public final long highlightText = brandAccent;
    public final long chartText = whiteMedium;
    public final long destructive = PaintFactory.colorFromLong(0xFFEB5757L);
    /** The sleep yellow of the tracking screens (ScreenColors.warning's tone). */
    public final long SleepYellow = PaintFactory.colorFromLong(0xFFF2C94CL);


    // ═══════════════════════════════════════════════════════════════════════════
    //  TEXT FIELD
    // ═══════════════════════════════════════════════════════════════════════════

    public static ColorScheme createTextFieldColors() {
        // The defaults returned by r0_2.c are the base that q0_2.a starts from below.
        ColorScheme defaults = r0_2.c(-1, 0L);
        // Reads white from the static Companion rather than from an instance, which lets this
        // helper be static; Companion is set by the static initialiser before an outside call can
        // reach this method.
        long white = Companion.white;
        return q0_2.a(defaults, 0L, white, 0L, white, white, 0L, -327683);
    }

}
