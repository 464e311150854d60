/*
 * Contract for a serializer that reads a T, writes a T and describes its shape.
 */
package app.serialization;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import app.persistence.ValueInfo;

public interface ObjectSerializer<T> {
    T read(Decoder decoder);

    ValueInfo descriptor();

    void write(Encoder encoder, T value);
}
