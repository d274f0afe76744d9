/*
 * Java-serializes a holder of one okhttp3 Cookie and writes the bytes as lowercase hex, and decode
 * reverses this. The custom writeObject and readObject store the cookie's fields in a fixed order,
 * so the two must change together. Both encode and decode return null when the object streams
 * fail.
 */
package com.syrotro.io.okhttp.persistentcookiejar.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Turns a cookie into one line of text (hex of its serialized fields) and back, for the cookie
 * file.
 */
public class SerializableCookie implements Serializable {

    /**
     * Fixed so that lines written earlier still deserialize after the class is rebuilt; changing
     * it makes every stored cookie unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Transient so default serialization skips it; writeObject and readObject carry its fields by
     * hand instead.
     */
    private transient Cookie cookie;

    public String encode(Cookie cookie) {
        this.cookie = cookie;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            // Two hex digits per byte, high nibble first. Masking with 0xF keeps the sign bits of
            // negative bytes out: byte -1 gives 15 and 15, so "ff".
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    public Cookie decode(String encodedCookie) {
        // One byte per pair of characters, so an odd last character is ignored.
        byte[] bytes = new byte[encodedCookie.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Inverse of encode: "ff" gives (15 << 4) + 15 = 255, which the cast turns back into
            // byte -1.
            bytes[i] = (byte) ((Character.digit(encodedCookie.charAt(2 * i), 16) << 4)
                    + Character.digit(encodedCookie.charAt(2 * i + 1), 16));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ((SerializableCookie) in.readObject()).cookie;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        // -1 marks a non-persistent cookie, which readObject rebuilds without setting an expiry.
        out.writeLong(cookie.persistent() ? cookie.expiresAt() : -1L);
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        Cookie.Builder builder = new Cookie.Builder()
                .name((String) in.readObject())
                .value((String) in.readObject());
        long expiresAt = in.readLong();
        if (expiresAt != -1L) {
            builder.expiresAt(expiresAt);
        }
        String domain = (String) in.readObject();
        // The domain is read before the flags but applied after them, because the host-only flag
        // decides whether hostOnlyDomain or domain is called.
        builder.path((String) in.readObject());
        if (in.readBoolean()) {
            builder.secure();
        }
        if (in.readBoolean()) {
            builder.httpOnly();
        }
        if (in.readBoolean()) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        cookie = builder.build();
    }
}
