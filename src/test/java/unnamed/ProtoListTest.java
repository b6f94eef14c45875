package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;

public class ProtoListTest {

    private static ProtoList list() {
        ProtoList list = new ProtoList();
        // The null item in the middle is skipped on write, so the reader finds only s1 and s2.
        for (String sign : new String[]{"s1", null, "s2"}) {
            ItemMessage item = null;
            if (sign != null) {
                item = new ItemMessage();
                item.sign = sign;
                item.content = "content of " + sign;
            }
            list.items.add(item);
        }
        ExtraMessage extra = new ExtraMessage();
        extra.sign = "k";
        extra.content = "v";
        list.extras.add(extra);
        return list;
    }

    @Test
    public void writtenListReadsBackFieldByField() throws Exception {
        ProtoList list = list();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        assertTrue(list.writeTo(new CodedOutput(bytes)));
        // computeSize must match the bytes actually written.
        assertEquals(bytes.size(), list.computeSize());

        CodedInput input = new CodedInput(bytes.toByteArray());
        for (String sign : new String[]{"s1", "s2"}) {
            // A tag is the field number shifted left by 3, OR the wire type. Items are field 1.
            assertEquals(1 << 3 | CodedOutput.WIRE_LENGTH_DELIMITED, input.readTag());
            ItemMessage item = new ItemMessage();
            item.readFrom(input, true);
            assertEquals(sign, item.sign);
            assertEquals("content of " + sign, item.content);
        }
        // Extras are field 10.
        assertEquals(10 << 3 | CodedOutput.WIRE_LENGTH_DELIMITED, input.readTag());
        ExtraMessage extra = new ExtraMessage();
        extra.readFrom(input, true);
        assertEquals("k", extra.sign);
        assertEquals("v", extra.content);
        // At the end of the input, readTag gives 0.
        assertEquals(0, input.readTag());
    }

    @Test
    public void listIsWriteOnlyAndAFailedWriteReturnsFalse() {
        OutputStream broken = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        };
        // A failing stream makes writeTo return false instead of throwing.
        assertFalse(list().writeTo(new CodedOutput(broken)));
        try {
            // The list only writes. Reading throws UnsupportedOperationException.
            list().readFrom(new CodedInput(new byte[0]), false);
            throw new AssertionError("read should not be supported");
        } catch (Exception expected) {
            assertTrue(expected instanceof UnsupportedOperationException);
        }
    }
}
