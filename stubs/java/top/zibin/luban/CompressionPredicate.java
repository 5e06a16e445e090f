// Stand-in for the Luban image compression library (top.zibin.luban): decides per path whether a
// file is compressed (true) or handed back unchanged (false).
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
