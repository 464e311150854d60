/*
 * Immutable value pairing a library name with a version string. Equality, hashing and text form
 * are all built from both fields, so two instances with the same pair are interchangeable as set
 * members or map keys.
 */
package app.holder;

import app.errors.ErrorFactory;

public final class LibraryVersion {
    public final String libraryName;

    public final String version;

    public LibraryVersion(String str, String str2) {
        this.libraryName = str;
        // A null version stops construction with a NullPointerException.
        if (str2 == null) {
            throw new NullPointerException("Null version");
        }
        this.version = str2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // With h1 and h2 the two field hashes, the result is ((h1 ^ 1000003) * 1000003) ^ h2 in
        // wrapping int arithmetic. It stays consistent with equals because both use the same two
        // fields.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return ErrorFactory.concatText(sb, this.version, "}");
    }
}
