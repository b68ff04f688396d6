// Stand-in for Thrifty's protocol.Protocol under the name the app code uses; hands each call on to the
// real protocol it wraps.
package com.e.a.a;

import com.microsoft.thrifty.protocol.DecoratingProtocol;
import com.microsoft.thrifty.protocol.Protocol;

import java.io.IOException;

public class g extends DecoratingProtocol {
    public g(Protocol protocol) {
        super(protocol);
    }

    public void a(String name) throws IOException {
        writeStructBegin(name);
    }

    public void b() throws IOException {
        writeStructEnd();
    }

    public void a(String name, int fieldId, byte typeId) throws IOException {
        writeFieldBegin(name, fieldId, typeId);
    }

    public void c() throws IOException {
        writeFieldEnd();
    }

    public void d() throws IOException {
        writeFieldStop();
    }

    public void a(byte elementTypeId, int size) throws IOException {
        writeListBegin(elementTypeId, size);
    }

    public void f() throws IOException {
        writeListEnd();
    }

    public void a(boolean value) throws IOException {
        writeBool(value);
    }

    public void a(int value) throws IOException {
        writeI32(value);
    }

    public void a(long value) throws IOException {
        writeI64(value);
    }

    public void b(String value) throws IOException {
        writeString(value);
    }

    public void j() throws IOException {
        readStructBegin();
    }

    public void k() throws IOException {
        readStructEnd();
    }

    public c_2 l() throws IOException {
        return new c_2(readFieldBegin());
    }

    public void m() throws IOException {
        readFieldEnd();
    }

    public d_2 p() throws IOException {
        return new d_2(readListBegin());
    }

    public void q() throws IOException {
        readListEnd();
    }

    public boolean t() throws IOException {
        return readBool();
    }

    public int w() throws IOException {
        return readI32();
    }

    public long x() throws IOException {
        return readI64();
    }

    public String z() throws IOException {
        return readString();
    }
}
