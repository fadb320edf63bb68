// Part of the stand-in for the Mono runtime (see Runtime): a -javaagent that binds the peers'
// natives. In each class that directly implements mono/android/IGCUserPeer it rewrites every native
// method into a call of Runtime.dispatch with this, the declaring class, the name, the descriptor
// and the boxed arguments, unboxes the result, and marks the method Runtime.Bound.
package mono.android;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.Arrays;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Xamarin.Android's own peers keep their methods native and bind them through JNI registration
 * called from each peer's static initializer. This stub instead replaces those methods with Java
 * bytecode as each class loads, so the managed side is only ever reached through Runtime.dispatch.
 */
public final class NativeAgent implements ClassFileTransformer {
    private static final String[] WRAPPERS = {null, "java/lang/Boolean", "java/lang/Character", "java/lang/Byte",
            "java/lang/Short", "java/lang/Integer", "java/lang/Float", "java/lang/Long", "java/lang/Double"};

    public static void premain(String options, Instrumentation instrumentation) {
        instrumentation.addTransformer(new NativeAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain,
            byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        if (!Arrays.asList(reader.getInterfaces()).contains("mono/android/IGCUserPeer")) {
            return null;
        }
        String owner = reader.getClassName();
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                if ((access & Opcodes.ACC_NATIVE) == 0) {
                    return super.visitMethod(access, name, desc, signature, exceptions);
                }
                MethodVisitor mv = super.visitMethod(access & ~Opcodes.ACC_NATIVE, name, desc, signature, exceptions);
                mv.visitAnnotation("Lmono/android/Runtime$Bound;", true).visitEnd();
                callDispatch(mv, owner, name, desc);
                return null;
            }
        }, 0);
        return writer.toByteArray();
    }

    private static void callDispatch(MethodVisitor mv, String owner, String name, String desc) {
        Type[] params = Type.getArgumentTypes(desc);
        mv.visitCode();
        mv.visitVarInsn(Opcodes.ALOAD, 0);
        mv.visitLdcInsn(Type.getObjectType(owner));
        mv.visitLdcInsn(name);
        mv.visitLdcInsn(desc);
        mv.visitIntInsn(Opcodes.BIPUSH, params.length);
        mv.visitTypeInsn(Opcodes.ANEWARRAY, "java/lang/Object");
        for (int i = 0, slot = 1; i < params.length; slot += params[i].getSize(), i++) {
            mv.visitInsn(Opcodes.DUP);
            mv.visitIntInsn(Opcodes.BIPUSH, i);
            mv.visitVarInsn(params[i].getOpcode(Opcodes.ILOAD), slot);
            String wrapper = wrapper(params[i]);
            if (wrapper != null) {
                mv.visitMethodInsn(Opcodes.INVOKESTATIC, wrapper, "valueOf",
                        "(" + params[i].getDescriptor() + ")L" + wrapper + ";", false);
            }
            mv.visitInsn(Opcodes.AASTORE);
        }
        mv.visitMethodInsn(Opcodes.INVOKESTATIC, "mono/android/Runtime", "dispatch",
                "(Ljava/lang/Object;Ljava/lang/Class;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;",
                false);
        Type result = Type.getReturnType(desc);
        String wrapper = wrapper(result);
        if (result.getSort() == Type.VOID) {
            mv.visitInsn(Opcodes.POP);
        } else if (wrapper == null) {
            mv.visitTypeInsn(Opcodes.CHECKCAST, result.getInternalName());
        } else {
            mv.visitTypeInsn(Opcodes.CHECKCAST, wrapper);
            mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, wrapper, result.getClassName() + "Value",
                    "()" + result.getDescriptor(), false);
        }
        mv.visitInsn(result.getOpcode(Opcodes.IRETURN));
        mv.visitMaxs(0, 0);
        mv.visitEnd();
    }

    private static String wrapper(Type type) {
        return type.getSort() < WRAPPERS.length ? WRAPPERS[type.getSort()] : null;
    }
}
