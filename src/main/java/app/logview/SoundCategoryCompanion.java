package app.logview;

import com.dorbenor.app.model.SoundCategory;

import org.jetbrains.annotations.NotNull;

public final class SoundCategoryCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        // Reads the serializer from the holder kept in SoundCategory.cachedSerializer.
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) SoundCategory.cachedSerializer).getValue();
    }
}
