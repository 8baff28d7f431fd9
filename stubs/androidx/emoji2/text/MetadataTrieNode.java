package androidx.emoji2.text;

import android.util.SparseArray;

/**
 * Stand-in for emoji2's MetadataRepo.Node (package-private there): a trie node keyed by codepoint;
 * put(data, start, end) files data under its codepoints start..end.
 */
public final class MetadataTrieNode {
    public final SparseArray<MetadataTrieNode> children;
    public EmojiRasterizer data;

    public MetadataTrieNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    public final void put(EmojiRasterizer data, int start, int end) {
        int codepoint = data.codepointAt(start);
        MetadataTrieNode node = this.children.get(codepoint);
        if (node == null) {
            node = new MetadataTrieNode(1);
            this.children.put(codepoint, node);
        }
        if (end > start) {
            node.put(data, start + 1, end);
        } else {
            node.data = data;
        }
    }
}
