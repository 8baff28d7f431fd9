package androidx.emoji2.text;

import android.util.SparseArray;

/**
 * Stand-in for emoji2's MetadataRepo.Node (package-private there): a trie node keyed by codepoint;
 * a(data, start, end) files data under its codepoints start..end.
 */
public final class z_2 {
    public final SparseArray<z_2> children;
    public c0_2 data;

    public z_2(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    public final void a(c0_2 data, int start, int end) {
        int codepoint = data.codepointAt(start);
        z_2 node = this.children.get(codepoint);
        if (node == null) {
            node = new z_2(1);
            this.children.put(codepoint, node);
        }
        if (end > start) {
            node.a(data, start + 1, end);
        } else {
            node.data = data;
        }
    }
}
