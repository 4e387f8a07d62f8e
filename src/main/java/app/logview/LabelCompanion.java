/*
 * Returns the single InsightArticleContentSerializer instance as this companion's serializer.
 */
package app.logview;

import org.jetbrains.annotations.NotNull;

public final class LabelCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return InsightArticleContentSerializer.INSTANCE;
    }
}
