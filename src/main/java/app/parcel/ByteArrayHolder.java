package app.parcel;

import java.util.Arrays;

public final class ByteArrayHolder extends AddressRewriter {
	public final byte[] data;

	public ByteArrayHolder(final byte[] data) {
		// The base class only receives the first 25 bytes; the full array is kept here.
		super(Arrays.copyOfRange(data, 0, 25));
		this.data = data;
	}

	@Override
	public final byte[] getBytes() {
		return data;
	}
}
