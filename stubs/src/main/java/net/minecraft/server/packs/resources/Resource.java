// Stand-in for Minecraft's Resource: a plain replacement holding only the members this mod calls.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Resource {
	private final IoSupplier<InputStream> stream;

	public Resource(IoSupplier<InputStream> stream) {
		this.stream = stream;
	}

	public InputStream open() throws IOException {
		return this.stream.get();
	}

	public BufferedReader openAsReader() throws IOException {
		return new BufferedReader(new InputStreamReader(this.open(), StandardCharsets.UTF_8));
	}

}
