package app.logview;

import org.jetbrains.annotations.NotNull;

public final class OpCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        // Shared InsightArticle serializer instance, the same object on every call.
        return InsightArticle.Companion.serializer();
    }
}
