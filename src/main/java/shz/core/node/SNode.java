/*
 * Self-typed singly linked node, so next returns the implementing type without a cast.
 */
package shz.core.node;

/**
 * 单向链表节点
 */
public interface SNode<T extends SNode<T>> {
	T next();
}
