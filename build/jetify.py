"""Build step (prepare.sh), the part Jetifier plays in a Gradle build for the one library here built
against the support library, ARouter: its classes' references to android.support.v4 classes are
pointed at the androidx classes that replace them (Postcard.withOptionsCompat takes the app's
androidx ActivityOptionsCompat, _ARouter starts activities through androidx ActivityCompat).
Usage: python3 build/jetify.py target/classes/com/alibaba/android/arouter"""
import os
import re
import struct
import sys

MAP = {
    "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
}
NAMES = re.compile("(" + "|".join(re.escape(k) for k in MAP) + ")(?=[;$]|$)")
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode("latin-1")
            new = NAMES.sub(lambda m: MAP[m.group(1)], text)
            changed |= new != text
            raw = new.encode("latin-1")
            out.append(bytes([1]) + struct.pack(">H", len(raw)) + raw)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out) if changed else None


for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name.endswith(".class"):
            path = os.path.join(root, name)
            with open(path, "rb") as f:
                new = jetify(f.read())
            if new is not None:
                with open(path, "wb") as f:
                    f.write(new)
