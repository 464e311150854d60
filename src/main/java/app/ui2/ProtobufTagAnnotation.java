/*
 * Stands in for the Firebase Protobuf annotation as a plain object, so a field tag can be chosen
 * at run time. Only the tag varies; intEncoding is always DEFAULT. equals, hashCode and
 * annotationType follow the java.lang.annotation.Annotation shape, so an instance compares by
 * member values with any other Protobuf annotation.
 */
package app.ui2;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ProtobufTagAnnotation implements Protobuf {
    public final int tag;

    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        // Reports Protobuf.class, so code that inspects annotation types treats this object as
        // @Protobuf.
        return Protobuf.class;
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        Protobuf protobuf = (Protobuf) obj;
        // Both the tag and the other side's encoding decide equality.
        return this.tag == protobuf.tag() && IntEncoding.DEFAULT.equals(protobuf.intEncoding());
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        // Each member gives one term XORed with a fixed constant, and the two terms are added, so
        // equal tags always give equal hashes.
        return (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e) + (this.tag ^ 0xde0d66);
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
