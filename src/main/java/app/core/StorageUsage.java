/*
 * Holds a size value and two flags, with complete computed once as their conjunction. equals,
 * hashCode and toString work only on the three constructor values.
 */
package app.core;

public final class StorageUsage {
    public final boolean appDatabase;
    public final boolean complete;
    public final int fileSize;
    public final boolean sharedPrefs;

    public StorageUsage(int i, boolean appDatabase, boolean sharedPrefs) {
        this.fileSize = i;
        this.appDatabase = appDatabase;
        this.sharedPrefs = sharedPrefs;
        // Example: appDatabase true and sharedPrefs false give complete false, and only true with
        // true gives true.
        this.complete = appDatabase && sharedPrefs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageUsage)) {
            return false;
        }
        StorageUsage storageUsage = (StorageUsage) obj;
        // complete is left out of the comparison because it follows from the two flags already
        // compared.
        if (this.fileSize != storageUsage.fileSize || this.appDatabase != storageUsage.appDatabase) {
            return false;
        }
        return this.sharedPrefs == storageUsage.sharedPrefs;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals and ignores complete.
        int combine = kotlin.collections.unsigned.a_2.d(Integer.hashCode(this.fileSize) * 31, this.appDatabase, 31);
        return Boolean.hashCode(this.sharedPrefs) + combine;
    }

    @Override
    public final String toString() {
        // The output starts with Result( and omits complete.
        StringBuilder sb = new StringBuilder("Result(fileSize=");
        sb.append(this.fileSize);
        sb.append(", appDatabase=");
        sb.append(this.appDatabase);
        sb.append(", sharedPrefs=");
        return com.google.protobuf.e1.p(sb, this.sharedPrefs, ")");
    }
}
