// Stand-in for DataFixerUpper's DataResult: a plain replacement holding only the members this mod calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
	private final R value;
	private final Supplier<String> message;

	private DataResult(R value, Supplier<String> message) {
		this.value = value;
		this.message = message;
	}

	public static <R> DataResult<R> success(R value) {
		return new DataResult<>(value, null);
	}

	/**
	 * An error here holds only a message, with no partial result as DataFixerUpper's errors can
	 * carry.
	 */
	public static <R> DataResult<R> error(Supplier<String> message) {
		return new DataResult<>(null, message);
	}

	public boolean isSuccess() {
		return this.message == null;
	}

	public boolean isError() {
		return this.message != null;
	}

	public Optional<R> result() {
		return this.isSuccess() ? Optional.ofNullable(this.value) : Optional.empty();
	}

	public Optional<String> errorMessage() {
		return this.isError() ? Optional.of(this.message.get()) : Optional.empty();
	}

	public R getOrThrow() {
		if (this.isError()) throw new IllegalStateException(this.message.get());
		return this.value;
	}

	@SuppressWarnings("unchecked")
	public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
		return this.isSuccess() ? success(function.apply(this.value)) : (DataResult<T>) this;
	}

	@SuppressWarnings("unchecked")
	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
		return this.isSuccess() ? function.apply(this.value) : (DataResult<T>) this;
	}

	@Override
	public String toString() {
		return this.isSuccess() ? "DataResult.Success[" + this.value + "]" : "DataResult.Error[" + this.message.get() + "]";
	}
}
