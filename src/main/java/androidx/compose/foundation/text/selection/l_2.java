package androidx.compose.foundation.text.selection;

/**
 * A holder of a size and two values that several parts of the app use in their own ways.
 *
 * As an FFT buffer (l_2(size, 5)): b is the transform size, c the input and d the output, each
 * size interleaved complex values (real, imaginary); r loads real samples into c.
 */
public final class l_2 {
    public int b;
    public Object c;
    public Object d;

    public l_2(int size, int kind) {
        this.b = size;
        this.c = new float[size * 2];
        this.d = new float[size * 2];
    }

    /**
     * As a model tensor (l_2(shape)): b is the number of values, c their direct float buffer in the
     * platform's byte order, d the shape.
     */
    public l_2(int[] shape) {
        this.d = shape.clone();
        this.b = h(shape);
        this.c = java.nio.ByteBuffer.allocateDirect(this.b * 4).order(java.nio.ByteOrder.nativeOrder());
    }

    /**
     * As a mapped axis source (l_2(source, mapper)): b is the source's size, c the RangeSource and
     * d the mapper that turns each item into its label.
     */
    public l_2(app.chart.buckets.RangeSource source, kotlin.jvm.functions.Function1<Object, Object> mapper) {
        this.b = source.size();
        this.c = source;
        this.d = mapper;
    }

    /** The source's items at index, each item replaced by the mapper's label for it. */
    @SuppressWarnings("unchecked")
    public final java.util.List<app.chart.buckets.RangeItem> b(int index) {
        kotlin.jvm.functions.Function1<Object, Object> mapper = (kotlin.jvm.functions.Function1<Object, Object>) this.d;
        java.util.List<app.chart.buckets.RangeItem> mapped = new java.util.ArrayList<>();
        for (Object entry : ((app.chart.buckets.RangeSource) this.c).itemsAt(index)) {
            app.chart.buckets.RangeItem item = (app.chart.buckets.RangeItem) entry;
            mapped.add(new app.chart.buckets.RangeItem(item.start, item.end, mapper.invoke(item.item)));
        }
        return mapped;
    }

    /** The number of values of a tensor of the given shape: the product of its sizes. */
    public static int h(int[] shape) {
        int count = 1;
        for (int size : shape) {
            count *= size;
        }
        return count;
    }

    /** Loads real samples into the input, with zero imaginary parts. */
    public final void r(float[] samples) {
        float[] input = (float[]) this.c;
        int count = Math.min(samples.length, this.b);
        for (int i = 0; i < this.b; i++) {
            input[i * 2] = i < count ? samples[i] : 0f;
            input[i * 2 + 1] = 0f;
        }
    }
}
