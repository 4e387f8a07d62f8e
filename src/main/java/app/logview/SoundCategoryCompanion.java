package app.logview;

import com.dorbenor.app.model.SoundCategory;

import org.jetbrains.annotations.NotNull;

public final class SoundCategoryCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        // The enum's serializer, looked up by its class.
        return kotlinx.serialization.SerializersKt.serializer(SoundCategory.class);
    }
}
