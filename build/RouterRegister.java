/*
 * Rewrites LogisticsCenter.class in place so that loadRouterMap() registers every route table
 * compiled into the given classes folder. It collects the dotted class names of the ARouter$$
 * files in the routes folder, then passes the class through ASM. In loadRouterMap it drops each
 * string constant of the routes package and each static LogisticsCenter.register call, then adds
 * one constant-and-register pair per table before each RETURN. Stripping the old pairs first means
 * a second run replaces the earlier registrations rather than doubling them.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Build step (process-classes), the part that ARouter's register plugin plays in a Gradle build: the
 * route tables (classes of com.alibaba.android.arouter.routes) are registered in
 * LogisticsCenter.loadRouterMap(), so ARouter.init() doesn't scan dex files for them (there are
 * none on the JVM). Usage: java -cp asm.jar build/RouterRegister.java target/classes
 */
public class RouterRegister {
    public static void main(String[] args) throws Exception {
        File classes = new File(args[0]);
        File center = new File(classes, "com/alibaba/android/arouter/core/LogisticsCenter.class");
        File[] tables = new File(classes, "com/alibaba/android/arouter/routes").listFiles((d, n) -> n.startsWith("ARouter$$") && n.endsWith(".class"));
        List<String> names = new ArrayList<>();
        for (File table : tables == null ? new File[0] : tables) {
            // A file named ARouter$$Group$$x.class becomes
            // com.alibaba.android.arouter.routes.ARouter$$Group$$x, the form
            // LogisticsCenter.register receives.
            names.add("com.alibaba.android.arouter.routes." + table.getName().replace(".class", ""));
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(center.toPath()));
        // Passing the reader lets ASM copy unchanged methods as they are. Flag 0 computes neither
        // frames nor max stack, so visitMaxs below must size the stack itself.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                if (!name.equals("loadRouterMap")) {
                    // Methods other than loadRouterMap go straight to the writer, untouched.
                    return mv;
                }
                // the tables an earlier build registered are dropped, and the present ones registered
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitLdcInsn(Object value) {
                        if (!(value instanceof String && ((String) value).startsWith("com.alibaba.android.arouter.routes."))) {
                            super.visitLdcInsn(value);
                        }
                    }

                    @Override
                    public void visitMethodInsn(int opcode, String owner, String method, String methodDesc, boolean isInterface) {
                        if (!(opcode == Opcodes.INVOKESTATIC && method.equals("register") && owner.equals("com/alibaba/android/arouter/core/LogisticsCenter"))) {
                            super.visitMethodInsn(opcode, owner, method, methodDesc, isInterface);
                        }
                    }

                    @Override
                    public void visitInsn(int opcode) {
                        // Only a void RETURN triggers the insertion. A method with several returns
                        // gets the full list before each of them.
                        if (opcode == Opcodes.RETURN) {
                            for (String table : names) {
                                // Each pair pushes one string, and register pops it, so the
                                // inserted code never needs more than one stack slot.
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter", "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // With flag 0 the old maximum is written back unchanged. Raising it to at
                        // least 1 covers the inserted pushes, even in a method whose own code
                        // needed no stack.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        // The class is overwritten in place, so this step runs after compilation and before
        // packaging.
        Files.write(center.toPath(), writer.toByteArray());
        System.out.println("RouterRegister: " + names.size() + " route tables registered");
    }
}
