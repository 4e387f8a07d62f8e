package zs

/**
 * A key into DescriptorCache's per-descriptor maps, compared by identity (the JSON library keeps
 * its own key class internal).
 */
class j_2
