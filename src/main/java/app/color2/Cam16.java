/*
 * Converts colors between packed sRGB ints and a CAM16-style appearance model, using the viewing
 * conditions held in DataManagementUiState. fromColor linearizes the channels and maps them to XYZ
 * and then to cone responses. It applies the per-channel adaptation factors and a compressive
 * nonlinearity, then derives hue, lightness J and chroma C from the adapted responses. fromJch
 * builds the same value directly from J, C and hue. Both factories read
 * DataManagementUiState.defaultConditions, while toInt takes its conditions as an argument, runs
 * the forward steps in reverse and ends with Xyz.toArgb.
 */
package app.color2;

import android.graphics.Color;
import app.color.Xyz;

/**
 * Immutable result holding hue in degrees, chroma, lightness, the value kept in brightness, and
 * coordinates astar and bstar derived from a log-compressed colorfulness.
 */
public final class Cam16 {
    public final float astar;
    public final float bstar;
    /**
     * Both factories fill this slot with 1.7J/(1+0.007J) of lightness J; for example, J = 50 gives
     * 85/1.35 ≈ 62.96.
     */
    public final float brightness;
    public final float chroma;
    public final float hue;
    public final float lightness;

    public Cam16(float hue, float chroma, float lightness, float brightness, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.astar = astar;
        this.bstar = bstar;
    }

    public static Cam16 fromColor(int argb) {
        DataManagementUiState conditions = DataManagementUiState.defaultConditions;
        // Each channel is linearized first, because the matrix products below assume linear light.
        float redLinear = Cam16Constants.linearize(Color.red(argb));
        float greenLinear = Cam16Constants.linearize(Color.green(argb));
        float blueLinear = Cam16Constants.linearize(Color.blue(argb));
        float[][] srgbToXyz = Cam16Constants.srgbToXyz;
        float[] xRow = srgbToXyz[0];
        float x = xRow[2] * blueLinear + (xRow[1] * greenLinear + xRow[0] * redLinear);
        float[] yRow = srgbToXyz[1];
        float y = yRow[2] * blueLinear + (yRow[1] * greenLinear + yRow[0] * redLinear);
        float[] zRow = srgbToXyz[2];
        float z = blueLinear * zRow[2] + (greenLinear * zRow[1] + redLinear * zRow[0]);
        float[][] xyzToCone = Cam16Constants.xyzToCone;
        float[] rRow = xyzToCone[0];
        float coneR = rRow[2] * z + (rRow[1] * y + rRow[0] * x);
        float[] gRow = xyzToCone[1];
        float coneG = gRow[2] * z + (gRow[1] * y + gRow[0] * x);
        float[] bRow = xyzToCone[2];
        float coneB = z * bRow[2] + (y * bRow[1] + x * bRow[0]);
        float[] rgbD = conditions.rgbDFactors;
        float luminanceFactorRoot = conditions.luminanceFactorRoot;
        float discount = conditions.discount;
        float whiteAchromatic = conditions.whiteAchromatic;
        // Scales each cone response by the viewing condition's adaptation factor for that channel.
        float rD = rgbD[0] * coneR;
        float gD = rgbD[1] * coneG;
        float bD = rgbD[2] * coneB;
        float luminanceFactor = conditions.luminanceFactor;
        // Compresses the magnitude of each adapted response with exponent 0.42; the sign is
        // restored on the following lines, so negative responses stay negative.
        float rF = (float) Math.pow(Math.abs(rD) * luminanceFactor / 100.0, 0.42);
        float gF = (float) Math.pow(Math.abs(gD) * luminanceFactor / 100.0, 0.42);
        float bF = (float) Math.pow(Math.abs(bD) * luminanceFactor / 100.0, 0.42);
        // Saturating curve: as rF grows, rA approaches 400 times its sign without reaching it, and
        // rF = 0 gives 0.
        float rA = Math.signum(rD) * 400.0F * rF / (rF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gF / (gF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bF / (bF + 27.13F);
        double bAdapted = bA;
        // Opponent coordinates a and b come from fixed weighted differences of the adapted
        // responses; u feeds the chroma denominator, and p2 is the achromatic sum used for
        // lightness.
        float a = (float) (gA * -12.0 + rA * 11.0 + bAdapted) / 11.0F;
        float b = (float) (rA + gA - bAdapted * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        // atan2 returns values in -180..180, so hue is wrapped into [0, 360); for example, a = 0
        // and b = -1 give -90, which is stored as 270.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // J = 100 * (p2 * brightnessInduction / whiteAchromatic)^(z * discount), so a sample whose
        // achromatic response matches the white's gets J = 100.
        float lightness = (float) Math.pow(p2 * conditions.brightnessInduction / whiteAchromatic, conditions.z * discount) * 100.0F;
        Math.sqrt(lightness / 100.0F);
        float whitePlus4 = whiteAchromatic + 4.0F;
        // Hue is shifted into [20.14, 380.14) before the cosine, so hue 10 is evaluated as 370; t
        // grows with the opponent magnitude sqrt(a²+b²) and shrinks as u grows.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.surroundFactor * conditions.impact * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        // Chroma C = alpha * sqrt(J/100), where alpha combines t^0.9 with a factor taken from
        // backgroundRatio.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        Math.sqrt(alpha * discount / whitePlus4);
        // mStar = 43.85965 * ln(1 + 0.0228 * luminanceFactorRoot * C), then it is projected onto
        // the hue angle; C = 0 gives mStar = 0 and both coordinates 0.
        float mStar = (float) Math.log(luminanceFactorRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansDouble = hueRadians;
        float astar = mStar * (float) Math.cos(hueRadiansDouble);
        float bstar = mStar * (float) Math.sin(hueRadiansDouble);
        return new Cam16(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    /**
     * Builds a value from the given J, C and hue without converting to or checking against any RGB
     * color; hue is used as passed and is not wrapped into [0, 360).
     */
    public static Cam16 fromJch(float lightness, float chroma, float hue) {
        DataManagementUiState conditions = DataManagementUiState.defaultConditions;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float whitePlus4 = conditions.whiteAchromatic + 4.0F;
        float m = conditions.luminanceFactorRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * conditions.discount / whitePlus4);
        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mStar * (float) Math.cos(hueRadians);
        float bstar = mStar * (float) Math.sin(hueRadians);
        return new Cam16(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    /**
     * Reverses fromColor under the given conditions: it recovers alpha from C and J, then t from
     * alpha, the achromatic response from J, and from those the opponent coordinates, adapted
     * responses, cone responses and XYZ.
     */
    public final int toInt(DataManagementUiState conditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        double lightnessDouble;
        float alpha;
        // C = 0 or J = 0 forces alpha to 0, which avoids dividing by sqrt(0) and leads to zero
        // opponent coordinates.
        if (chroma != 0.0 && (lightnessDouble = lightness) != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightnessDouble / 100.0);
        } else {
            alpha = 0.0F;
        }
        double alphaDouble = alpha;
        float backgroundRatio = conditions.backgroundRatio;
        float luminanceFactor = conditions.luminanceFactor;
        // Inverse of alpha = k * t^0.9, giving t = (alpha / k)^(1/0.9).
        float t = (float) Math.pow(alphaDouble / Math.pow(1.64 - Math.pow(0.29, backgroundRatio), 0.73), 1.1111111111111112);
        double hueRadians = this.hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Inverse of the forward lightness power law; J = 100 gives ac = whiteAchromatic.
        float ac = conditions.whiteAchromatic * (float) Math.pow(lightness / 100.0, 1.0 / conditions.discount / conditions.z);
        float p1 = eHue * 3846.1538F * conditions.surroundFactor * conditions.impact;
        float p2 = ac / conditions.brightnessInduction;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // Solves for the opponent magnitude gamma from t, the eccentricity term p1 and p2; a and b
        // then split gamma along the hue angle.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // A fixed linear system recovers the three adapted responses from p2, a and b.
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Inverts the saturating curve, and the exponent 2.380952… is 1/0.42, which undoes the
        // forward compression; when a magnitude is above 400 the quotient turns negative and max
        // clamps it to 0.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSign = Math.signum(rA);
        float scale = 100.0F / luminanceFactor;
        float rC = rSign * scale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * scale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * scale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.rgbDFactors;
        // Divides out the per-channel adaptation factors before the cone-to-XYZ matrix is applied.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] coneToXyz = Cam16Constants.coneToXyz;
        float[] xRow = coneToXyz[0];
        float x = xRow[2] * bF + (xRow[1] * gF + xRow[0] * rF);
        float[] yRow = coneToXyz[1];
        float y = yRow[2] * bF + (yRow[1] * gF + yRow[0] * rF);
        float[] zRow = coneToXyz[2];
        float z = bF * zRow[2] + (gF * zRow[1] + rF * zRow[0]);
        return Xyz.toArgb(x, y, z);
    }
}
