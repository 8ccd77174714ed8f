// Stand-in for Minecraft's FriendlyByteBuf: a plain replacement holding only the members this mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.util.ByteProcessor;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf extends ByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public int readVarInt() {
		return VarInt.read(this.source);
	}

	public FriendlyByteBuf writeVarInt(int value) {
		VarInt.write(this.source, value);
		return this;
	}

	public String readUtf() {
		return Utf8String.read(this.source, 32767);
	}

	public FriendlyByteBuf writeUtf(String value) {
		Utf8String.write(this.source, value, 32767);
		return this;
	}

	public ResourceLocation readResourceLocation() {
		return ResourceLocation.parse(this.readUtf());
	}

	public FriendlyByteBuf writeResourceLocation(ResourceLocation id) {
		return this.writeUtf(id.toString());
	}

	@Override
	public int capacity() {
		return this.source.capacity();
	}

	@Override
	public ByteBuf capacity(int p0) {
		ByteBuf result = this.source.capacity(p0);
		return result == this.source ? this : result;
	}

	@Override
	public int maxCapacity() {
		return this.source.maxCapacity();
	}

	@Override
	public ByteBufAllocator alloc() {
		return this.source.alloc();
	}

	@Override
	public java.nio.ByteOrder order() {
		return this.source.order();
	}

	@Override
	public ByteBuf order(java.nio.ByteOrder p0) {
		ByteBuf result = this.source.order(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf unwrap() {
		ByteBuf result = this.source.unwrap();
		return result == this.source ? this : result;
	}

	@Override
	public boolean isDirect() {
		return this.source.isDirect();
	}

	@Override
	public boolean isReadOnly() {
		return this.source.isReadOnly();
	}

	@Override
	public ByteBuf asReadOnly() {
		ByteBuf result = this.source.asReadOnly();
		return result == this.source ? this : result;
	}

	@Override
	public int readerIndex() {
		return this.source.readerIndex();
	}

	@Override
	public ByteBuf readerIndex(int p0) {
		ByteBuf result = this.source.readerIndex(p0);
		return result == this.source ? this : result;
	}

	@Override
	public int writerIndex() {
		return this.source.writerIndex();
	}

	@Override
	public ByteBuf writerIndex(int p0) {
		ByteBuf result = this.source.writerIndex(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setIndex(int p0, int p1) {
		ByteBuf result = this.source.setIndex(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public int readableBytes() {
		return this.source.readableBytes();
	}

	@Override
	public int writableBytes() {
		return this.source.writableBytes();
	}

	@Override
	public int maxWritableBytes() {
		return this.source.maxWritableBytes();
	}

	@Override
	public boolean isReadable() {
		return this.source.isReadable();
	}

	@Override
	public boolean isReadable(int p0) {
		return this.source.isReadable(p0);
	}

	@Override
	public boolean isWritable() {
		return this.source.isWritable();
	}

	@Override
	public boolean isWritable(int p0) {
		return this.source.isWritable(p0);
	}

	@Override
	public ByteBuf clear() {
		ByteBuf result = this.source.clear();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf markReaderIndex() {
		ByteBuf result = this.source.markReaderIndex();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf resetReaderIndex() {
		ByteBuf result = this.source.resetReaderIndex();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf markWriterIndex() {
		ByteBuf result = this.source.markWriterIndex();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf resetWriterIndex() {
		ByteBuf result = this.source.resetWriterIndex();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf discardReadBytes() {
		ByteBuf result = this.source.discardReadBytes();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf discardSomeReadBytes() {
		ByteBuf result = this.source.discardSomeReadBytes();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf ensureWritable(int p0) {
		ByteBuf result = this.source.ensureWritable(p0);
		return result == this.source ? this : result;
	}

	@Override
	public int ensureWritable(int p0, boolean p1) {
		return this.source.ensureWritable(p0, p1);
	}

	@Override
	public boolean getBoolean(int p0) {
		return this.source.getBoolean(p0);
	}

	@Override
	public byte getByte(int p0) {
		return this.source.getByte(p0);
	}

	@Override
	public short getUnsignedByte(int p0) {
		return this.source.getUnsignedByte(p0);
	}

	@Override
	public short getShort(int p0) {
		return this.source.getShort(p0);
	}

	@Override
	public short getShortLE(int p0) {
		return this.source.getShortLE(p0);
	}

	@Override
	public int getUnsignedShort(int p0) {
		return this.source.getUnsignedShort(p0);
	}

	@Override
	public int getUnsignedShortLE(int p0) {
		return this.source.getUnsignedShortLE(p0);
	}

	@Override
	public int getMedium(int p0) {
		return this.source.getMedium(p0);
	}

	@Override
	public int getMediumLE(int p0) {
		return this.source.getMediumLE(p0);
	}

	@Override
	public int getUnsignedMedium(int p0) {
		return this.source.getUnsignedMedium(p0);
	}

	@Override
	public int getUnsignedMediumLE(int p0) {
		return this.source.getUnsignedMediumLE(p0);
	}

	@Override
	public int getInt(int p0) {
		return this.source.getInt(p0);
	}

	@Override
	public int getIntLE(int p0) {
		return this.source.getIntLE(p0);
	}

	@Override
	public long getUnsignedInt(int p0) {
		return this.source.getUnsignedInt(p0);
	}

	@Override
	public long getUnsignedIntLE(int p0) {
		return this.source.getUnsignedIntLE(p0);
	}

	@Override
	public long getLong(int p0) {
		return this.source.getLong(p0);
	}

	@Override
	public long getLongLE(int p0) {
		return this.source.getLongLE(p0);
	}

	@Override
	public char getChar(int p0) {
		return this.source.getChar(p0);
	}

	@Override
	public float getFloat(int p0) {
		return this.source.getFloat(p0);
	}

	@Override
	public double getDouble(int p0) {
		return this.source.getDouble(p0);
	}

	@Override
	public ByteBuf getBytes(int p0, ByteBuf p1) {
		ByteBuf result = this.source.getBytes(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf getBytes(int p0, ByteBuf p1, int p2) {
		ByteBuf result = this.source.getBytes(p0, p1, p2);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf getBytes(int p0, ByteBuf p1, int p2, int p3) {
		ByteBuf result = this.source.getBytes(p0, p1, p2, p3);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf getBytes(int p0, byte[] p1) {
		ByteBuf result = this.source.getBytes(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf getBytes(int p0, byte[] p1, int p2, int p3) {
		ByteBuf result = this.source.getBytes(p0, p1, p2, p3);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf getBytes(int p0, java.nio.ByteBuffer p1) {
		ByteBuf result = this.source.getBytes(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf getBytes(int p0, java.io.OutputStream p1, int p2) throws java.io.IOException {
		ByteBuf result = this.source.getBytes(p0, p1, p2);
		return result == this.source ? this : result;
	}

	@Override
	public int getBytes(int p0, java.nio.channels.GatheringByteChannel p1, int p2) throws java.io.IOException {
		return this.source.getBytes(p0, p1, p2);
	}

	@Override
	public int getBytes(int p0, java.nio.channels.FileChannel p1, long p2, int p3) throws java.io.IOException {
		return this.source.getBytes(p0, p1, p2, p3);
	}

	@Override
	public CharSequence getCharSequence(int p0, int p1, java.nio.charset.Charset p2) {
		return this.source.getCharSequence(p0, p1, p2);
	}

	@Override
	public ByteBuf setBoolean(int p0, boolean p1) {
		ByteBuf result = this.source.setBoolean(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setByte(int p0, int p1) {
		ByteBuf result = this.source.setByte(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setShort(int p0, int p1) {
		ByteBuf result = this.source.setShort(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setShortLE(int p0, int p1) {
		ByteBuf result = this.source.setShortLE(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setMedium(int p0, int p1) {
		ByteBuf result = this.source.setMedium(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setMediumLE(int p0, int p1) {
		ByteBuf result = this.source.setMediumLE(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setInt(int p0, int p1) {
		ByteBuf result = this.source.setInt(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setIntLE(int p0, int p1) {
		ByteBuf result = this.source.setIntLE(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setLong(int p0, long p1) {
		ByteBuf result = this.source.setLong(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setLongLE(int p0, long p1) {
		ByteBuf result = this.source.setLongLE(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setChar(int p0, int p1) {
		ByteBuf result = this.source.setChar(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setFloat(int p0, float p1) {
		ByteBuf result = this.source.setFloat(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setDouble(int p0, double p1) {
		ByteBuf result = this.source.setDouble(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setBytes(int p0, ByteBuf p1) {
		ByteBuf result = this.source.setBytes(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setBytes(int p0, ByteBuf p1, int p2) {
		ByteBuf result = this.source.setBytes(p0, p1, p2);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setBytes(int p0, ByteBuf p1, int p2, int p3) {
		ByteBuf result = this.source.setBytes(p0, p1, p2, p3);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setBytes(int p0, byte[] p1) {
		ByteBuf result = this.source.setBytes(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setBytes(int p0, byte[] p1, int p2, int p3) {
		ByteBuf result = this.source.setBytes(p0, p1, p2, p3);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf setBytes(int p0, java.nio.ByteBuffer p1) {
		ByteBuf result = this.source.setBytes(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public int setBytes(int p0, java.io.InputStream p1, int p2) throws java.io.IOException {
		return this.source.setBytes(p0, p1, p2);
	}

	@Override
	public int setBytes(int p0, java.nio.channels.ScatteringByteChannel p1, int p2) throws java.io.IOException {
		return this.source.setBytes(p0, p1, p2);
	}

	@Override
	public int setBytes(int p0, java.nio.channels.FileChannel p1, long p2, int p3) throws java.io.IOException {
		return this.source.setBytes(p0, p1, p2, p3);
	}

	@Override
	public ByteBuf setZero(int p0, int p1) {
		ByteBuf result = this.source.setZero(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public int setCharSequence(int p0, CharSequence p1, java.nio.charset.Charset p2) {
		return this.source.setCharSequence(p0, p1, p2);
	}

	@Override
	public boolean readBoolean() {
		return this.source.readBoolean();
	}

	@Override
	public byte readByte() {
		return this.source.readByte();
	}

	@Override
	public short readUnsignedByte() {
		return this.source.readUnsignedByte();
	}

	@Override
	public short readShort() {
		return this.source.readShort();
	}

	@Override
	public short readShortLE() {
		return this.source.readShortLE();
	}

	@Override
	public int readUnsignedShort() {
		return this.source.readUnsignedShort();
	}

	@Override
	public int readUnsignedShortLE() {
		return this.source.readUnsignedShortLE();
	}

	@Override
	public int readMedium() {
		return this.source.readMedium();
	}

	@Override
	public int readMediumLE() {
		return this.source.readMediumLE();
	}

	@Override
	public int readUnsignedMedium() {
		return this.source.readUnsignedMedium();
	}

	@Override
	public int readUnsignedMediumLE() {
		return this.source.readUnsignedMediumLE();
	}

	@Override
	public int readInt() {
		return this.source.readInt();
	}

	@Override
	public int readIntLE() {
		return this.source.readIntLE();
	}

	@Override
	public long readUnsignedInt() {
		return this.source.readUnsignedInt();
	}

	@Override
	public long readUnsignedIntLE() {
		return this.source.readUnsignedIntLE();
	}

	@Override
	public long readLong() {
		return this.source.readLong();
	}

	@Override
	public long readLongLE() {
		return this.source.readLongLE();
	}

	@Override
	public char readChar() {
		return this.source.readChar();
	}

	@Override
	public float readFloat() {
		return this.source.readFloat();
	}

	@Override
	public double readDouble() {
		return this.source.readDouble();
	}

	@Override
	public ByteBuf readBytes(int p0) {
		ByteBuf result = this.source.readBytes(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf readSlice(int p0) {
		ByteBuf result = this.source.readSlice(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf readRetainedSlice(int p0) {
		ByteBuf result = this.source.readRetainedSlice(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf readBytes(ByteBuf p0) {
		ByteBuf result = this.source.readBytes(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf readBytes(ByteBuf p0, int p1) {
		ByteBuf result = this.source.readBytes(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf readBytes(ByteBuf p0, int p1, int p2) {
		ByteBuf result = this.source.readBytes(p0, p1, p2);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf readBytes(byte[] p0) {
		ByteBuf result = this.source.readBytes(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf readBytes(byte[] p0, int p1, int p2) {
		ByteBuf result = this.source.readBytes(p0, p1, p2);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf readBytes(java.nio.ByteBuffer p0) {
		ByteBuf result = this.source.readBytes(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf readBytes(java.io.OutputStream p0, int p1) throws java.io.IOException {
		ByteBuf result = this.source.readBytes(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public int readBytes(java.nio.channels.GatheringByteChannel p0, int p1) throws java.io.IOException {
		return this.source.readBytes(p0, p1);
	}

	@Override
	public CharSequence readCharSequence(int p0, java.nio.charset.Charset p1) {
		return this.source.readCharSequence(p0, p1);
	}

	@Override
	public int readBytes(java.nio.channels.FileChannel p0, long p1, int p2) throws java.io.IOException {
		return this.source.readBytes(p0, p1, p2);
	}

	@Override
	public ByteBuf skipBytes(int p0) {
		ByteBuf result = this.source.skipBytes(p0);
		return result == this.source ? this : result;
	}

	/**
	 * Declared to return ByteBuf, where Minecraft's FriendlyByteBuf declares FriendlyByteBuf for
	 * its write and set methods, so chaining such as writeBoolean(true).writeVarInt(1) does not
	 * compile against this stub, even though the object returned is this wrapper whenever source
	 * returns itself.
	 */
	@Override
	public ByteBuf writeBoolean(boolean p0) {
		ByteBuf result = this.source.writeBoolean(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeByte(int p0) {
		ByteBuf result = this.source.writeByte(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeShort(int p0) {
		ByteBuf result = this.source.writeShort(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeShortLE(int p0) {
		ByteBuf result = this.source.writeShortLE(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeMedium(int p0) {
		ByteBuf result = this.source.writeMedium(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeMediumLE(int p0) {
		ByteBuf result = this.source.writeMediumLE(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeInt(int p0) {
		ByteBuf result = this.source.writeInt(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeIntLE(int p0) {
		ByteBuf result = this.source.writeIntLE(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeLong(long p0) {
		ByteBuf result = this.source.writeLong(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeLongLE(long p0) {
		ByteBuf result = this.source.writeLongLE(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeChar(int p0) {
		ByteBuf result = this.source.writeChar(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeFloat(float p0) {
		ByteBuf result = this.source.writeFloat(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeDouble(double p0) {
		ByteBuf result = this.source.writeDouble(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeBytes(ByteBuf p0) {
		ByteBuf result = this.source.writeBytes(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeBytes(ByteBuf p0, int p1) {
		ByteBuf result = this.source.writeBytes(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeBytes(ByteBuf p0, int p1, int p2) {
		ByteBuf result = this.source.writeBytes(p0, p1, p2);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeBytes(byte[] p0) {
		ByteBuf result = this.source.writeBytes(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeBytes(byte[] p0, int p1, int p2) {
		ByteBuf result = this.source.writeBytes(p0, p1, p2);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf writeBytes(java.nio.ByteBuffer p0) {
		ByteBuf result = this.source.writeBytes(p0);
		return result == this.source ? this : result;
	}

	@Override
	public int writeBytes(java.io.InputStream p0, int p1) throws java.io.IOException {
		return this.source.writeBytes(p0, p1);
	}

	@Override
	public int writeBytes(java.nio.channels.ScatteringByteChannel p0, int p1) throws java.io.IOException {
		return this.source.writeBytes(p0, p1);
	}

	@Override
	public int writeBytes(java.nio.channels.FileChannel p0, long p1, int p2) throws java.io.IOException {
		return this.source.writeBytes(p0, p1, p2);
	}

	@Override
	public ByteBuf writeZero(int p0) {
		ByteBuf result = this.source.writeZero(p0);
		return result == this.source ? this : result;
	}

	@Override
	public int writeCharSequence(CharSequence p0, java.nio.charset.Charset p1) {
		return this.source.writeCharSequence(p0, p1);
	}

	@Override
	public int indexOf(int p0, int p1, byte p2) {
		return this.source.indexOf(p0, p1, p2);
	}

	@Override
	public int bytesBefore(byte p0) {
		return this.source.bytesBefore(p0);
	}

	@Override
	public int bytesBefore(int p0, byte p1) {
		return this.source.bytesBefore(p0, p1);
	}

	@Override
	public int bytesBefore(int p0, int p1, byte p2) {
		return this.source.bytesBefore(p0, p1, p2);
	}

	@Override
	public int forEachByte(ByteProcessor p0) {
		return this.source.forEachByte(p0);
	}

	@Override
	public int forEachByte(int p0, int p1, ByteProcessor p2) {
		return this.source.forEachByte(p0, p1, p2);
	}

	@Override
	public int forEachByteDesc(ByteProcessor p0) {
		return this.source.forEachByteDesc(p0);
	}

	@Override
	public int forEachByteDesc(int p0, int p1, ByteProcessor p2) {
		return this.source.forEachByteDesc(p0, p1, p2);
	}

	@Override
	public ByteBuf copy() {
		ByteBuf result = this.source.copy();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf copy(int p0, int p1) {
		ByteBuf result = this.source.copy(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf slice() {
		ByteBuf result = this.source.slice();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf retainedSlice() {
		ByteBuf result = this.source.retainedSlice();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf slice(int p0, int p1) {
		ByteBuf result = this.source.slice(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf retainedSlice(int p0, int p1) {
		ByteBuf result = this.source.retainedSlice(p0, p1);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf duplicate() {
		ByteBuf result = this.source.duplicate();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf retainedDuplicate() {
		ByteBuf result = this.source.retainedDuplicate();
		return result == this.source ? this : result;
	}

	@Override
	public int nioBufferCount() {
		return this.source.nioBufferCount();
	}

	@Override
	public java.nio.ByteBuffer nioBuffer() {
		return this.source.nioBuffer();
	}

	@Override
	public java.nio.ByteBuffer nioBuffer(int p0, int p1) {
		return this.source.nioBuffer(p0, p1);
	}

	@Override
	public java.nio.ByteBuffer internalNioBuffer(int p0, int p1) {
		return this.source.internalNioBuffer(p0, p1);
	}

	@Override
	public java.nio.ByteBuffer[] nioBuffers() {
		return this.source.nioBuffers();
	}

	@Override
	public java.nio.ByteBuffer[] nioBuffers(int p0, int p1) {
		return this.source.nioBuffers(p0, p1);
	}

	@Override
	public boolean hasArray() {
		return this.source.hasArray();
	}

	@Override
	public byte[] array() {
		return this.source.array();
	}

	@Override
	public int arrayOffset() {
		return this.source.arrayOffset();
	}

	@Override
	public boolean hasMemoryAddress() {
		return this.source.hasMemoryAddress();
	}

	@Override
	public long memoryAddress() {
		return this.source.memoryAddress();
	}

	@Override
	public String toString(java.nio.charset.Charset p0) {
		return this.source.toString(p0);
	}

	@Override
	public String toString(int p0, int p1, java.nio.charset.Charset p2) {
		return this.source.toString(p0, p1, p2);
	}

	@Override
	public int hashCode() {
		return this.source.hashCode();
	}

	@Override
	public boolean equals(Object p0) {
		return this.source.equals(p0);
	}

	@Override
	public int compareTo(ByteBuf p0) {
		return this.source.compareTo(p0);
	}

	@Override
	public String toString() {
		return this.source.toString();
	}

	@Override
	public ByteBuf retain(int p0) {
		ByteBuf result = this.source.retain(p0);
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf retain() {
		ByteBuf result = this.source.retain();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf touch() {
		ByteBuf result = this.source.touch();
		return result == this.source ? this : result;
	}

	@Override
	public ByteBuf touch(Object p0) {
		ByteBuf result = this.source.touch(p0);
		return result == this.source ? this : result;
	}

	@Override
	public int refCnt() {
		return this.source.refCnt();
	}

	@Override
	public boolean release() {
		return this.source.release();
	}

	@Override
	public boolean release(int p0) {
		return this.source.release(p0);
	}
}
