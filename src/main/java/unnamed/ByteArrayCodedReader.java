/*
 * Decodes protocol buffer wire data held in a byte array, from offset off up to off + len. readTag
 * returns the next field tag, the typed readers decode varint, fixed-width and length-prefixed
 * values at bufferPos, and skipField steps over a field of any wire type. Every read stops at
 * bufferSize. pushLimit and popLimit shrink and restore bufferSize through
 * recomputeBufferSizeAfterLimit, so a nested message cannot read past its own length. Errors are
 * InvalidDataException values thrown unchecked through rethrow.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayCodedReader extends CodedReader
{
    public final byte[] buffer;
    /**
     * Exclusive end index for reads: the end of the slice, pulled in to the current limit while a
     * limit is pushed.
     */
    public int bufferSize;
    /**
     * Number of bytes between the limited bufferSize and the real end of the slice; zero when no
     * limit cuts the slice.
     */
    public int bufferSizeAfterLimit;
    public int bufferPos;
    /**
     * Last tag returned by readTag, or 0 at end of data; checkLastTagWas compares against it.
     */
    public int lastTag;
    /**
     * Limit counted in bytes from bufferStart; Integer.MAX_VALUE means no message limit is active.
     */
    public int currentLimit = Integer.MAX_VALUE;
    public int bufferStart;

    /**
     * The caller's array is referenced directly, and bufferSize is an absolute end: off 4 with len
     * 10 reads indexes 4 to 13.
     */
    public ByteArrayCodedReader(byte[] buffer, int off, int len, boolean copy, ReaderMarker unused) {
        super(null);
        this.buffer = buffer;
        this.bufferStart = off;
        this.bufferSize = off + len;
        this.bufferPos = off;
    }

    @Override
    public final int readTag() {
        try {
            // Returns 0 at the end of data or of the current limit, which is how callers know to
            // stop their field loop.
            if (isAtEnd()) {
                this.lastTag = 0;
                return 0;
            }

            // A tag is a varint whose low three bits are the wire type and whose remaining bits
            // are the field number; tag 0x08 is field 1, wire type 0.
            this.lastTag = readRawVarint32();
            // Field number 0 is invalid, so tags 0 to 7 are rejected.
            if (this.lastTag >>> 3 == 0)
            {
                throw InvalidDataException.invalidTag();
            }
            return this.lastTag;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final double readDouble() {
        // Eight little-endian bytes are taken as the IEEE 754 bit pattern.
        return Double.longBitsToDouble(readRawLittleEndian64());
    }
    @Override
    public final float readFloat() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }
    @Override
    public final long readInt64() {
        return readVarint64();
    }
    @Override
    public final long readUInt64() {
        return readVarint64();
    }
    @Override
    public final int readInt32() {
        return readRawVarint32();
    }
    @Override
    public final long readFixed64() {
        return readRawLittleEndian64();
    }
    @Override
    public final int readFixed32() {
        return readRawLittleEndian32();
    }
    @Override
    public final boolean readBool() {
        // Any nonzero varint reads as true, not only 1.
        return readVarint64() != 0;
    }
    @Override
    public final String readString() {
        try {
            int size = readRawVarint32();
            // The length must fit in the bytes left before bufferSize; a length of 5 with 3 bytes
            // left throws truncatedMessage.
            if (size > 0 && size <= this.bufferSize - this.bufferPos) {
                String str = new String(this.buffer, this.bufferPos, size, ByteConstants.CHARSET);
                this.bufferPos += size;
                return str;
            } else if (size == 0) {
                return "";
            } else {
                // A length that decoded as a negative int reaches this point and throws
                // negativeSize.
                if (size <= 0) {
                    throw InvalidDataException.negativeSize();
                }
                throw InvalidDataException.truncatedMessage();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    @Override
    public final String readStringRequireUtf8() {
        try {
            int size = readRawVarint32();
            if (size > 0 && size <= this.bufferSize - this.bufferPos) {
                // Decoding is done by Utf8Codec, instead of the String constructor that readString
                // uses.
                String decoded = Utf8Codec.decode(this.buffer, this.bufferPos, size);
                this.bufferPos += size;
                return decoded;
            } else if (size == 0) {
                return "";
            } else {
                if (size <= 0) {
                    throw InvalidDataException.negativeSize();
                }
                throw InvalidDataException.truncatedMessage();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    @Override
    public final ViewNode readBytes() {
        try {
            byte[] bytes;
            int size = readRawVarint32();
            if (size > 0 && size <= this.bufferSize - this.bufferPos) {
                // ViewNode.copyFrom receives the array, offset and length; bufferPos moves past
                // those bytes afterwards.
                ViewNode viewNode = ViewNode.copyFrom(this.buffer, this.bufferPos, size);
                this.bufferPos += size;
                return viewNode;
            } else if (size == 0) {
                return ViewNode.EMPTY;
            } else {
                // In this branch a positive length larger than the remaining bytes throws
                // truncatedMessage, and a negative length throws negativeSize.
                if (size > 0 && size <= this.bufferSize - this.bufferPos) {
                    int start = this.bufferPos;
                    bytes = Arrays.copyOfRange(this.buffer, start, size + start);
                    this.bufferPos += size;
                } else if (size > 0) {
                    throw InvalidDataException.truncatedMessage();
                } else if (size == 0) {
                    bytes = ByteConstants.EMPTY_BYTES;
                } else {
                    throw InvalidDataException.negativeSize();
                }
                return ViewNode.wrap(bytes);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    @Override
    public final int readUInt32() {
        return readRawVarint32();
    }
    @Override
    public final int readEnumValue() {
        return readRawVarint32();
    }
    @Override
    public final int readSFixed32() {
        return readRawLittleEndian32();
    }
    @Override
    public final long readSFixed64() {
        return readRawLittleEndian64();
    }
    @Override
    public final int readSInt32() {
        // The varint holds a zigzag-encoded value, which CodedReader.decodeZigZag32 turns back
        // into a signed int.
        return CodedReader.decodeZigZag32(readRawVarint32());
    }
    @Override
    public final long readSInt64() {
        return CodedReader.decodeZigZag64(readVarint64());
    }
    @Override
    public final boolean isAtEnd() {
        // Because bufferSize is trimmed to the current limit, this also returns true at the end of
        // a nested message.
        return this.bufferPos == this.bufferSize;
    }
    @Override
    public final int getBytesUntilLimit() {
        // Returns the number of bytes consumed since bufferStart, for example 5 after five bytes.
        // pushLimit adds this to a length to make an absolute limit.
        return this.bufferPos - this.bufferStart;
    }
    @Override
    public final void checkLastTagWas(int value) {
        try {
            // Used after a group to confirm it ended with the expected end-group tag.
            if (this.lastTag != value) {
                throw InvalidDataException.invalidEndTag();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    @Override
    public final boolean skipField(int tag) throws InvalidDataException {
        // The low three bits select the wire type. The method returns false only for an end-group
        // tag, which tells a caller's skip loop to stop.
        int wireType = tag & 7;
        int count = 0;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            if (wireType == 5) {
                                // Wire type 5 is a fixed 4-byte value.
                                skipRawBytes(4);
                                return true;
                            }
                            throw InvalidDataException.invalidWireType();
                        }
                        // Wire type 4 ends a group and consumes nothing.
                        return false;
                    }
                    // Wire type 3 starts a group. Nested fields are skipped until an end-group tag
                    // or the end of data, and then the last tag must be the end tag of the same
                    // field: start tag 0x0B (field 1) needs 0x0C.
                    int readTag;
                    do {
                        readTag = readTag();
                        if (readTag == 0) {
                            break;
                        }
                    } while (skipField(readTag));
                    checkLastTagWas(((tag >>> 3) << 3) | 4);
                    return true;
                }
                // Wire type 2 is length-prefixed; the varint length is skipped with bounds checks.
                skipRawBytes(readRawVarint32());
                return true;
            }
            // Wire type 1 is a fixed 8-byte value.
            skipRawBytes(8);
            return true;
        }
        // Wire type 0 is a varint, which ends at a byte with its high bit clear (non-negative as a
        // Java byte). With at least 10 bytes left the array is indexed directly; otherwise
        // readRawByte bounds-checks each byte. A varint longer than 10 bytes throws
        // malformedVarint.
        if (this.bufferSize - this.bufferPos >= 10) {
            while (count < 10) {
                if (this.buffer[this.bufferPos++] >= 0) {
                    return true;
                }
                count++;
            }
            throw InvalidDataException.malformedVarint();
        }
        while (count < 10) {
            if (readRawByte() >= 0) {
                return true;
            }
            count++;
        }
        throw InvalidDataException.malformedVarint();
    }
    /**
     * The new limit is absolute from bufferStart: 5 bytes consumed plus byteLimit 20 gives 25. It
     * may not exceed the enclosing limit, nor overflow an int. Returns the old limit for popLimit.
     */
    @Override
    public final int pushLimit(int byteLimit) {
        try {
            if (byteLimit < 0) {
                throw InvalidDataException.negativeSize();
            }
            int newLimit = byteLimit + getBytesUntilLimit();
            int oldLimit = this.currentLimit;
            // A newLimit below zero means the int addition overflowed.
            if (newLimit < 0 || newLimit > oldLimit) {
                throw InvalidDataException.truncatedMessage();
            }
            this.currentLimit = newLimit;
            recomputeBufferSizeAfterLimit();
            return oldLimit;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    @Override
    public final void popLimit(int oldLimit) {
        // oldLimit must be the value returned by the matching pushLimit, and pops must mirror
        // pushes in reverse order.
        this.currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    /**
     * Fast path when at least 10 bytes are available. Bytes are XOR-folded into an int, and the
     * sign of each partial result shows whether the byte just read ended the varint; a constant
     * XOR then clears the continuation bits. For bytes 0xAC 0x02, x7 is 0xFFFFFEAC, which is
     * negative, so the result is 0xFFFFFEAC ^ 0xFFFFFF80 = 300 and bufferPos advances by 2.
     */
    public final int readRawVarint32() {
        int pos = this.bufferPos;
        int size = this.bufferSize;
        if (size != pos) {
            byte[] buffer = this.buffer;
            int next = pos + 1;
            byte first = buffer[pos];
            // A single byte below 0x80 is its own value.
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            // With fewer than 10 bytes left, or none, the bounds-checked slow path is used; at the
            // end of data it throws truncatedMessage.
            if (size - next >= 9) {
                int index = next + 1;
                int x7 = first ^ buffer[next] << 7;
                int result;
                if (x7 < 0) {
                    result = x7 ^ 0xffffff80;
                } else {
                    int ahead = index + 1;
                    int x14 = x7 ^ buffer[index] << 14;
                    if (x14 >= 0) {
                        result = x14 ^ 0x3f80;
                        index = ahead;
                    } else {
                        index = ahead + 1;
                        int x21 = x14 ^ buffer[ahead] << 21;
                        if (x21 < 0) {
                            result = x21 ^ 0xffe03f80;
                        } else {
                            ahead = index + 1;
                            byte fifth = buffer[index];
                            result = x21 ^ fifth << 28 ^ 0xfe03f80;
                            // Bytes 6 to 10 only extend the value beyond 32 bits, as in a negative
                            // int32 written as 10 bytes. They are checked for their continuation
                            // bit and then dropped.
                            if (fifth < 0) {
                                // the upper bytes of a 64-bit varint are skipped
                                index = ahead + 1;
                                if (buffer[ahead] < 0) {
                                    ahead = index + 1;
                                    if (buffer[index] < 0) {
                                        index = ahead + 1;
                                        if (buffer[ahead] < 0) {
                                            ahead = index + 1;
                                            if (buffer[index] < 0) {
                                                index = ahead + 1;
                                                if (buffer[ahead] < 0) {
                                                    // bufferPos has not moved yet, so the slow path
                                                    // re-reads from the start and throws malformedVarint
                                                    // if the tenth byte still has its continuation bit
                                                    // set.
                                                    return (int) readRawVarint64Slow();
                                                }
                                            } else {
                                                index = ahead;
                                            }
                                        }
                                    } else {
                                        index = ahead;
                                    }
                                }
                            } else {
                                index = ahead;
                            }
                        }
                    }
                }
                this.bufferPos = index;
                return result;
            }
        }
        return (int) readRawVarint64Slow();
    }

    /**
     * Reads 7 bits per byte, lowest group first, for at most 10 bytes: bytes 0xAC 0x02 give 44 | 2
     * << 7 = 300. Each byte goes through readRawByte, so running out of data throws
     * truncatedMessage.
     */
    public final long readRawVarint64Slow() {
        try {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte rawByte = readRawByte();
                result |= ((long) (rawByte & 127)) << shift;
                if ((rawByte & 128) == 0) {
                    return result;
                }
            }
            throw InvalidDataException.malformedVarint();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Uses the same XOR folding as readRawVarint32, widened to long so that all 64 bits of up to
     * 10 bytes are kept. Short buffers, and a tenth byte with its continuation bit set, go to
     * readRawVarint64Slow.
     */
    public final long readVarint64() {
        int pos = this.bufferPos;
        int size = this.bufferSize;
        if (size != pos) {
            byte[] buffer = this.buffer;
            int next = pos + 1;
            byte first = buffer[pos];
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            if (size - next >= 9) {
                int index = next + 1;
                int x7 = first ^ buffer[next] << 7;
                long result;
                if (x7 < 0) {
                    result = x7 ^ 0xffffff80;
                } else {
                    int ahead = index + 1;
                    int x14 = x7 ^ buffer[index] << 14;
                    if (x14 >= 0) {
                        index = ahead;
                        result = x14 ^ 0x3f80;
                    } else {
                        index = ahead + 1;
                        int x21 = x14 ^ buffer[ahead] << 21;
                        if (x21 >= 0) {
                            int farAhead = index + 1;
                            long x28 = x21 ^ (long) buffer[index] << 28;
                            if (x28 < 0L) {
                                index = farAhead + 1;
                                long x35 = x28 ^ (long) buffer[farAhead] << 35;
                                if (x35 < 0L) {
                                    result = x35 ^ -34093383808L;
                                } else {
                                    farAhead = index + 1;
                                    long x42 = x35 ^ (long) buffer[index] << 42;
                                    if (x42 >= 0L) {
                                        result = x42 ^ 4363953127296L;
                                        index = farAhead;
                                    } else {
                                        index = farAhead + 1;
                                        long x49 = x42 ^ (long) buffer[farAhead] << 49;
                                        if (x49 >= 0L) {
                                            int last = index + 1;
                                            result = x49 ^ (long) buffer[index] << 56 ^ 0xfe03f80fe03f80L;
                                            if (result < 0L) {
                                                index = last + 1;
                                                if (buffer[last] < 0L) {
                                                    return readRawVarint64Slow();
                                                }
                                            } else {
                                                index = last;
                                            }
                                        } else {
                                            result = x49 ^ -558586000294016L;
                                        }
                                    }
                                }
                            } else {
                                result = x28 ^ 266354560L;
                                index = farAhead;
                            }
                        } else {
                            result = x21 ^ 0xffe03f80;
                        }
                    }
                }
                this.bufferPos = index;
                return result;
            }
        }
        return readRawVarint64Slow();
    }

    public final byte readRawByte() throws InvalidDataException {
        int pos = this.bufferPos;
        if (pos != this.bufferSize) {
            byte[] buffer = this.buffer;
            this.bufferPos = pos + 1;
            return buffer[pos];
        }
        throw InvalidDataException.truncatedMessage();
    }

    public final int readRawLittleEndian32() {
        try {
            int pos = this.bufferPos;
            if (this.bufferSize - pos < 4) {
                throw InvalidDataException.truncatedMessage();
            }
            byte[] buffer = this.buffer;
            this.bufferPos = pos + 4;
            // Masking with 255 prevents sign extension; bytes 01 02 03 04 give 0x04030201.
            return (255 & buffer[pos]) | ((255 & buffer[pos + 1]) << 8) | ((255 & buffer[pos + 2]) << 16) | ((255 & buffer[pos + 3]) << 24);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final long readRawLittleEndian64() {
        try {
            int pos = this.bufferPos;
            if (this.bufferSize - pos < 8) {
                throw InvalidDataException.truncatedMessage();
            }
            byte[] buffer = this.buffer;
            this.bufferPos = pos + 8;
            return (255 & ((long) buffer[pos])) | ((255 & ((long) buffer[pos + 1])) << 8) | ((255 & ((long) buffer[pos + 2])) << 16) | ((255 & ((long) buffer[pos + 3])) << 24) | ((255 & ((long) buffer[pos + 4])) << 32) | ((255 & ((long) buffer[pos + 5])) << 40) | ((255 & ((long) buffer[pos + 6])) << 48) | ((255 & ((long) buffer[pos + 7])) << 56);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void skipRawBytes(int length) throws InvalidDataException {
        // Rejects negative lengths and lengths past bufferSize, so a skip never crosses the
        // current limit.
        if (length < 0 || length > this.bufferSize - this.bufferPos) {
            if (length >= 0) {
                throw InvalidDataException.truncatedMessage();
            }
            throw InvalidDataException.negativeSize();
        }
        this.bufferPos += length;
    }

    public final void recomputeBufferSizeAfterLimit() {
        // First adds back the bytes hidden by the previous limit, then hides whatever lies past
        // currentLimit. With bufferStart 0, a slice end of 100 and a limit of 25, bufferSize
        // becomes 25 and bufferSizeAfterLimit 75; popping back to Integer.MAX_VALUE restores 100.
        int size = this.bufferSize + this.bufferSizeAfterLimit;
        this.bufferSize = size;
        int sizeFromStart = size - this.bufferStart;
        int limit = this.currentLimit;
        if (sizeFromStart > limit) {
            int excess = sizeFromStart - limit;
            this.bufferSizeAfterLimit = excess;
            this.bufferSize = size - excess;
            return;
        }
        this.bufferSizeAfterLimit = 0;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
