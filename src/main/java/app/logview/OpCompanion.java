package app.logview;

import org.jetbrains.annotations.NotNull;

public final class OpCompanion {
    @NotNull
    public final ts.a_2 serializer() {
        // Shared InsightArticleSerializer instance, the same object on every call.
        return InsightArticleSerializer.INSTANCE;
    }
}
