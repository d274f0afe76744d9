/*
 * Holds localized display strings for patterns and keys, each looked up once through
 * MainApp.getResourceString and kept in interface constants. All fields are implicitly public,
 * static and final, and none is a compile-time constant, so every lookup runs together when the
 * interface is first initialized, which happens on the first read of any of its fields. After
 * that, callers read only the stored values, and later calls to getResourceString do not change
 * them. The two arrays are positional tables: a caller picks a label by index, so the index scheme
 * of each array must stay in step with whatever code produces those indexes.
 */
package emo.resource.pattern.strings;

import com.syrotro.office.base.R;

import emo.main.MainApp;

/**
 * Interface initialization runs the field initializers in source order: key212Label, then
 * patternNames, then keyNames, then key208Name. MainApp must therefore be able to serve resource
 * strings before any code first touches a field here. If a lookup throws during that first touch,
 * the JVM reports ExceptionInInitializerError. Every later access in the same class loader then
 * fails with NoClassDefFoundError instead of retrying, so a startup-order problem shows up far
 * from its cause. A class can implement this interface to use the names unqualified, or refer to
 * them as PatternResources.fieldName.
 */
public interface PatternResources {
    /**
     * Resolved from its own resource id, a0000_key212, not taken from keyNames. keyNames ends at
     * KEY0_208, so this string has no index there. Code that needs this label must read the field
     * directly rather than index into the array.
     */
    String key212Label = MainApp.getResourceString(R.string.a0000_key212);
    /**
     * Has 61 entries in resource order, with index i holding a0000_patternNames_(i+1). For
     * example, index 0 is patternNames_1 and the last index, 60, is patternNames_61. A caller's
     * index must stay within 0..60, or the read throws ArrayIndexOutOfBoundsException. To add a
     * name, append a new resource id at the end so existing indexes keep their meaning. Inserting
     * in the middle shifts every later entry by one. The array reference is final, but its
     * elements are not. Callers should treat the contents as read-only, because a write through
     * any reference would be seen by every reader in the process.
     */
    String[] patternNames = {MainApp.getResourceString(R.string.a0000_patternNames_1), MainApp.getResourceString(R.string.a0000_patternNames_2), MainApp.getResourceString(R.string.a0000_patternNames_3),
            MainApp.getResourceString(R.string.a0000_patternNames_4), MainApp.getResourceString(R.string.a0000_patternNames_5), MainApp.getResourceString(R.string.a0000_patternNames_6),
            MainApp.getResourceString(R.string.a0000_patternNames_7), MainApp.getResourceString(R.string.a0000_patternNames_8), MainApp.getResourceString(R.string.a0000_patternNames_9),
            MainApp.getResourceString(R.string.a0000_patternNames_10), MainApp.getResourceString(R.string.a0000_patternNames_11), MainApp.getResourceString(R.string.a0000_patternNames_12),
            MainApp.getResourceString(R.string.a0000_patternNames_13), MainApp.getResourceString(R.string.a0000_patternNames_14), MainApp.getResourceString(R.string.a0000_patternNames_15),
            MainApp.getResourceString(R.string.a0000_patternNames_16), MainApp.getResourceString(R.string.a0000_patternNames_17), MainApp.getResourceString(R.string.a0000_patternNames_18),
            MainApp.getResourceString(R.string.a0000_patternNames_19), MainApp.getResourceString(R.string.a0000_patternNames_20), MainApp.getResourceString(R.string.a0000_patternNames_21),
            MainApp.getResourceString(R.string.a0000_patternNames_22), MainApp.getResourceString(R.string.a0000_patternNames_23), MainApp.getResourceString(R.string.a0000_patternNames_24),
            MainApp.getResourceString(R.string.a0000_patternNames_25), MainApp.getResourceString(R.string.a0000_patternNames_26), MainApp.getResourceString(R.string.a0000_patternNames_27),
            MainApp.getResourceString(R.string.a0000_patternNames_28), MainApp.getResourceString(R.string.a0000_patternNames_29), MainApp.getResourceString(R.string.a0000_patternNames_30),
            MainApp.getResourceString(R.string.a0000_patternNames_31), MainApp.getResourceString(R.string.a0000_patternNames_32), MainApp.getResourceString(R.string.a0000_patternNames_33),
            MainApp.getResourceString(R.string.a0000_patternNames_34), MainApp.getResourceString(R.string.a0000_patternNames_35), MainApp.getResourceString(R.string.a0000_patternNames_36),
            MainApp.getResourceString(R.string.a0000_patternNames_37), MainApp.getResourceString(R.string.a0000_patternNames_38), MainApp.getResourceString(R.string.a0000_patternNames_39),
            MainApp.getResourceString(R.string.a0000_patternNames_40), MainApp.getResourceString(R.string.a0000_patternNames_41), MainApp.getResourceString(R.string.a0000_patternNames_42),
            MainApp.getResourceString(R.string.a0000_patternNames_43), MainApp.getResourceString(R.string.a0000_patternNames_44), MainApp.getResourceString(R.string.a0000_patternNames_45),
            MainApp.getResourceString(R.string.a0000_patternNames_46), MainApp.getResourceString(R.string.a0000_patternNames_47), MainApp.getResourceString(R.string.a0000_patternNames_48),
            MainApp.getResourceString(R.string.a0000_patternNames_49), MainApp.getResourceString(R.string.a0000_patternNames_50), MainApp.getResourceString(R.string.a0000_patternNames_51),
            MainApp.getResourceString(R.string.a0000_patternNames_52), MainApp.getResourceString(R.string.a0000_patternNames_53), MainApp.getResourceString(R.string.a0000_patternNames_54),
            MainApp.getResourceString(R.string.a0000_patternNames_55), MainApp.getResourceString(R.string.a0000_patternNames_56), MainApp.getResourceString(R.string.a0000_patternNames_57),
            MainApp.getResourceString(R.string.a0000_patternNames_58), MainApp.getResourceString(R.string.a0000_patternNames_59), MainApp.getResourceString(R.string.a0000_patternNames_60),
            MainApp.getResourceString(R.string.a0000_patternNames_61)};
    /**
     * Has 208 entries, with index i holding a0000_KEY0_(i+1). Index 0 is KEY0_1, index 99 is
     * KEY0_100, and the last index, 207, is KEY0_208. Valid indexes run from 0 to 207, and
     * anything outside that range throws ArrayIndexOutOfBoundsException. The ids run without gaps,
     * so the numeric suffix of a resource is always one more than its array index. A caller
     * converting between a one-based key number and this array has to subtract one. As with
     * patternNames, the order of the ids fixes the meaning of each index. Appending keeps existing
     * lookups stable, while reordering or removing an id silently relabels every entry after it.
     */
    String[] keyNames = {MainApp.getResourceString(R.string.a0000_KEY0_1), MainApp.getResourceString(R.string.a0000_KEY0_2), MainApp.getResourceString(R.string.a0000_KEY0_3),
            MainApp.getResourceString(R.string.a0000_KEY0_4), MainApp.getResourceString(R.string.a0000_KEY0_5), MainApp.getResourceString(R.string.a0000_KEY0_6),
            MainApp.getResourceString(R.string.a0000_KEY0_7), MainApp.getResourceString(R.string.a0000_KEY0_8), MainApp.getResourceString(R.string.a0000_KEY0_9),
            MainApp.getResourceString(R.string.a0000_KEY0_10), MainApp.getResourceString(R.string.a0000_KEY0_11), MainApp.getResourceString(R.string.a0000_KEY0_12),
            MainApp.getResourceString(R.string.a0000_KEY0_13), MainApp.getResourceString(R.string.a0000_KEY0_14), MainApp.getResourceString(R.string.a0000_KEY0_15),
            MainApp.getResourceString(R.string.a0000_KEY0_16), MainApp.getResourceString(R.string.a0000_KEY0_17), MainApp.getResourceString(R.string.a0000_KEY0_18),
            MainApp.getResourceString(R.string.a0000_KEY0_19), MainApp.getResourceString(R.string.a0000_KEY0_20), MainApp.getResourceString(R.string.a0000_KEY0_21),
            MainApp.getResourceString(R.string.a0000_KEY0_22), MainApp.getResourceString(R.string.a0000_KEY0_23), MainApp.getResourceString(R.string.a0000_KEY0_24),
            MainApp.getResourceString(R.string.a0000_KEY0_25), MainApp.getResourceString(R.string.a0000_KEY0_26), MainApp.getResourceString(R.string.a0000_KEY0_27),
            MainApp.getResourceString(R.string.a0000_KEY0_28), MainApp.getResourceString(R.string.a0000_KEY0_29), MainApp.getResourceString(R.string.a0000_KEY0_30),
            MainApp.getResourceString(R.string.a0000_KEY0_31), MainApp.getResourceString(R.string.a0000_KEY0_32), MainApp.getResourceString(R.string.a0000_KEY0_33),
            MainApp.getResourceString(R.string.a0000_KEY0_34), MainApp.getResourceString(R.string.a0000_KEY0_35), MainApp.getResourceString(R.string.a0000_KEY0_36),
            MainApp.getResourceString(R.string.a0000_KEY0_37), MainApp.getResourceString(R.string.a0000_KEY0_38), MainApp.getResourceString(R.string.a0000_KEY0_39),
            MainApp.getResourceString(R.string.a0000_KEY0_40), MainApp.getResourceString(R.string.a0000_KEY0_41), MainApp.getResourceString(R.string.a0000_KEY0_42),
            MainApp.getResourceString(R.string.a0000_KEY0_43), MainApp.getResourceString(R.string.a0000_KEY0_44), MainApp.getResourceString(R.string.a0000_KEY0_45),
            MainApp.getResourceString(R.string.a0000_KEY0_46), MainApp.getResourceString(R.string.a0000_KEY0_47), MainApp.getResourceString(R.string.a0000_KEY0_48),
            MainApp.getResourceString(R.string.a0000_KEY0_49), MainApp.getResourceString(R.string.a0000_KEY0_50), MainApp.getResourceString(R.string.a0000_KEY0_51),
            MainApp.getResourceString(R.string.a0000_KEY0_52), MainApp.getResourceString(R.string.a0000_KEY0_53), MainApp.getResourceString(R.string.a0000_KEY0_54),
            MainApp.getResourceString(R.string.a0000_KEY0_55), MainApp.getResourceString(R.string.a0000_KEY0_56), MainApp.getResourceString(R.string.a0000_KEY0_57),
            MainApp.getResourceString(R.string.a0000_KEY0_58), MainApp.getResourceString(R.string.a0000_KEY0_59), MainApp.getResourceString(R.string.a0000_KEY0_60),
            MainApp.getResourceString(R.string.a0000_KEY0_61), MainApp.getResourceString(R.string.a0000_KEY0_62), MainApp.getResourceString(R.string.a0000_KEY0_63),
            MainApp.getResourceString(R.string.a0000_KEY0_64), MainApp.getResourceString(R.string.a0000_KEY0_65), MainApp.getResourceString(R.string.a0000_KEY0_66),
            MainApp.getResourceString(R.string.a0000_KEY0_67), MainApp.getResourceString(R.string.a0000_KEY0_68), MainApp.getResourceString(R.string.a0000_KEY0_69),
            MainApp.getResourceString(R.string.a0000_KEY0_70), MainApp.getResourceString(R.string.a0000_KEY0_71), MainApp.getResourceString(R.string.a0000_KEY0_72),
            MainApp.getResourceString(R.string.a0000_KEY0_73), MainApp.getResourceString(R.string.a0000_KEY0_74), MainApp.getResourceString(R.string.a0000_KEY0_75),
            MainApp.getResourceString(R.string.a0000_KEY0_76), MainApp.getResourceString(R.string.a0000_KEY0_77), MainApp.getResourceString(R.string.a0000_KEY0_78),
            MainApp.getResourceString(R.string.a0000_KEY0_79), MainApp.getResourceString(R.string.a0000_KEY0_80), MainApp.getResourceString(R.string.a0000_KEY0_81),
            MainApp.getResourceString(R.string.a0000_KEY0_82), MainApp.getResourceString(R.string.a0000_KEY0_83), MainApp.getResourceString(R.string.a0000_KEY0_84),
            MainApp.getResourceString(R.string.a0000_KEY0_85), MainApp.getResourceString(R.string.a0000_KEY0_86), MainApp.getResourceString(R.string.a0000_KEY0_87),
            MainApp.getResourceString(R.string.a0000_KEY0_88), MainApp.getResourceString(R.string.a0000_KEY0_89), MainApp.getResourceString(R.string.a0000_KEY0_90),
            MainApp.getResourceString(R.string.a0000_KEY0_91), MainApp.getResourceString(R.string.a0000_KEY0_92), MainApp.getResourceString(R.string.a0000_KEY0_93),
            MainApp.getResourceString(R.string.a0000_KEY0_94), MainApp.getResourceString(R.string.a0000_KEY0_95), MainApp.getResourceString(R.string.a0000_KEY0_96),
            MainApp.getResourceString(R.string.a0000_KEY0_97), MainApp.getResourceString(R.string.a0000_KEY0_98), MainApp.getResourceString(R.string.a0000_KEY0_99),
            MainApp.getResourceString(R.string.a0000_KEY0_100), MainApp.getResourceString(R.string.a0000_KEY0_101), MainApp.getResourceString(R.string.a0000_KEY0_102),
            MainApp.getResourceString(R.string.a0000_KEY0_103), MainApp.getResourceString(R.string.a0000_KEY0_104), MainApp.getResourceString(R.string.a0000_KEY0_105),
            MainApp.getResourceString(R.string.a0000_KEY0_106), MainApp.getResourceString(R.string.a0000_KEY0_107), MainApp.getResourceString(R.string.a0000_KEY0_108),
            MainApp.getResourceString(R.string.a0000_KEY0_109), MainApp.getResourceString(R.string.a0000_KEY0_110), MainApp.getResourceString(R.string.a0000_KEY0_111),
            MainApp.getResourceString(R.string.a0000_KEY0_112), MainApp.getResourceString(R.string.a0000_KEY0_113), MainApp.getResourceString(R.string.a0000_KEY0_114),
            MainApp.getResourceString(R.string.a0000_KEY0_115), MainApp.getResourceString(R.string.a0000_KEY0_116), MainApp.getResourceString(R.string.a0000_KEY0_117),
            MainApp.getResourceString(R.string.a0000_KEY0_118), MainApp.getResourceString(R.string.a0000_KEY0_119), MainApp.getResourceString(R.string.a0000_KEY0_120),
            MainApp.getResourceString(R.string.a0000_KEY0_121), MainApp.getResourceString(R.string.a0000_KEY0_122), MainApp.getResourceString(R.string.a0000_KEY0_123),
            MainApp.getResourceString(R.string.a0000_KEY0_124), MainApp.getResourceString(R.string.a0000_KEY0_125), MainApp.getResourceString(R.string.a0000_KEY0_126),
            MainApp.getResourceString(R.string.a0000_KEY0_127), MainApp.getResourceString(R.string.a0000_KEY0_128), MainApp.getResourceString(R.string.a0000_KEY0_129),
            MainApp.getResourceString(R.string.a0000_KEY0_130), MainApp.getResourceString(R.string.a0000_KEY0_131), MainApp.getResourceString(R.string.a0000_KEY0_132),
            MainApp.getResourceString(R.string.a0000_KEY0_133), MainApp.getResourceString(R.string.a0000_KEY0_134), MainApp.getResourceString(R.string.a0000_KEY0_135),
            MainApp.getResourceString(R.string.a0000_KEY0_136), MainApp.getResourceString(R.string.a0000_KEY0_137), MainApp.getResourceString(R.string.a0000_KEY0_138),
            MainApp.getResourceString(R.string.a0000_KEY0_139), MainApp.getResourceString(R.string.a0000_KEY0_140), MainApp.getResourceString(R.string.a0000_KEY0_141),
            MainApp.getResourceString(R.string.a0000_KEY0_142), MainApp.getResourceString(R.string.a0000_KEY0_143), MainApp.getResourceString(R.string.a0000_KEY0_144),
            MainApp.getResourceString(R.string.a0000_KEY0_145), MainApp.getResourceString(R.string.a0000_KEY0_146), MainApp.getResourceString(R.string.a0000_KEY0_147),
            MainApp.getResourceString(R.string.a0000_KEY0_148), MainApp.getResourceString(R.string.a0000_KEY0_149), MainApp.getResourceString(R.string.a0000_KEY0_150),
            MainApp.getResourceString(R.string.a0000_KEY0_151), MainApp.getResourceString(R.string.a0000_KEY0_152), MainApp.getResourceString(R.string.a0000_KEY0_153),
            MainApp.getResourceString(R.string.a0000_KEY0_154), MainApp.getResourceString(R.string.a0000_KEY0_155), MainApp.getResourceString(R.string.a0000_KEY0_156),
            MainApp.getResourceString(R.string.a0000_KEY0_157), MainApp.getResourceString(R.string.a0000_KEY0_158), MainApp.getResourceString(R.string.a0000_KEY0_159),
            MainApp.getResourceString(R.string.a0000_KEY0_160), MainApp.getResourceString(R.string.a0000_KEY0_161), MainApp.getResourceString(R.string.a0000_KEY0_162),
            MainApp.getResourceString(R.string.a0000_KEY0_163), MainApp.getResourceString(R.string.a0000_KEY0_164), MainApp.getResourceString(R.string.a0000_KEY0_165),
            MainApp.getResourceString(R.string.a0000_KEY0_166), MainApp.getResourceString(R.string.a0000_KEY0_167), MainApp.getResourceString(R.string.a0000_KEY0_168),
            MainApp.getResourceString(R.string.a0000_KEY0_169), MainApp.getResourceString(R.string.a0000_KEY0_170), MainApp.getResourceString(R.string.a0000_KEY0_171),
            MainApp.getResourceString(R.string.a0000_KEY0_172), MainApp.getResourceString(R.string.a0000_KEY0_173), MainApp.getResourceString(R.string.a0000_KEY0_174),
            MainApp.getResourceString(R.string.a0000_KEY0_175), MainApp.getResourceString(R.string.a0000_KEY0_176), MainApp.getResourceString(R.string.a0000_KEY0_177),
            MainApp.getResourceString(R.string.a0000_KEY0_178), MainApp.getResourceString(R.string.a0000_KEY0_179), MainApp.getResourceString(R.string.a0000_KEY0_180),
            MainApp.getResourceString(R.string.a0000_KEY0_181), MainApp.getResourceString(R.string.a0000_KEY0_182), MainApp.getResourceString(R.string.a0000_KEY0_183),
            MainApp.getResourceString(R.string.a0000_KEY0_184), MainApp.getResourceString(R.string.a0000_KEY0_185), MainApp.getResourceString(R.string.a0000_KEY0_186),
            MainApp.getResourceString(R.string.a0000_KEY0_187), MainApp.getResourceString(R.string.a0000_KEY0_188), MainApp.getResourceString(R.string.a0000_KEY0_189),
            MainApp.getResourceString(R.string.a0000_KEY0_190), MainApp.getResourceString(R.string.a0000_KEY0_191), MainApp.getResourceString(R.string.a0000_KEY0_192),
            MainApp.getResourceString(R.string.a0000_KEY0_193), MainApp.getResourceString(R.string.a0000_KEY0_194), MainApp.getResourceString(R.string.a0000_KEY0_195),
            MainApp.getResourceString(R.string.a0000_KEY0_196), MainApp.getResourceString(R.string.a0000_KEY0_197), MainApp.getResourceString(R.string.a0000_KEY0_198),
            MainApp.getResourceString(R.string.a0000_KEY0_199), MainApp.getResourceString(R.string.a0000_KEY0_200), MainApp.getResourceString(R.string.a0000_KEY0_201),
            MainApp.getResourceString(R.string.a0000_KEY0_202), MainApp.getResourceString(R.string.a0000_KEY0_203), MainApp.getResourceString(R.string.a0000_KEY0_204),
            MainApp.getResourceString(R.string.a0000_KEY0_205), MainApp.getResourceString(R.string.a0000_KEY0_206), MainApp.getResourceString(R.string.a0000_KEY0_207),
            MainApp.getResourceString(R.string.a0000_KEY0_208)};
    /**
     * Looks up the same resource id as keyNames[207], the last element of that array, but through
     * a separate call. Nothing in this interface ties the two together. Because this field is
     * initialized after keyNames, both values come from the same initialization pass. Code that
     * changes keyNames[207] through the array does not affect this field. A caller that needs both
     * to agree should read one source consistently.
     */
    String key208Name = MainApp.getResourceString(R.string.a0000_KEY0_208);
}
