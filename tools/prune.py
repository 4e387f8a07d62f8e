#!/usr/bin/env python3
"""A developer's tool: compiles what tools/libs.py linked into .libs/src (kotlinc, then javac) and puts each
file that fails on not-built.txt, again until the rest compiles. The list only grows here; a file comes off it
by hand once it compiles. Usage: tools/prune.py"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
ANDROID = os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/"
                             "android-all-15-robolectric-14663667-2.jar")


def failing(output, ext):
    files = set()
    for m in re.finditer(r"^(?:e: )?(?:file://)?(?:\S*/)?\.libs/src/(\S+?\." + ext + r"):\d+(?::\d+)?:? error", output, re.M):
        files.add(m.group(1))
    return files


def origin(rel):
    for top in ("src/main/java", "stubs"):
        if os.path.exists(os.path.join(top, rel)):
            return os.path.join(top, rel)
    raise SystemExit(rel)


def add(files):
    with open("not-built.txt", "a") as f:
        for rel in sorted(files):
            f.write(origin(rel) + "\n")
    subprocess.run([sys.executable, "tools/libs.py", "--sources-only"], check=True)


while True:
    out = ".libs/prune"
    subprocess.run(["rm", "-rf", out])
    k = subprocess.run(["tools/kc.sh", "-d", out + "/classes", ".libs/src", ".libs/gen"], capture_output=True, text=True)
    bad = failing(k.stdout + k.stderr, "kt")
    # A compiler crash names the file that it was lowering.
    bad |= set(re.findall(r"^exception: .*\n(?:\S*/)?\.libs/src/(\S+?\.kt):\d+:\d+$", k.stdout + k.stderr, re.M))
    print(f"kotlinc: {k.returncode}, {len(bad)} files failing", flush=True)
    if bad:
        add(bad)
        continue
    if k.returncode:
        print((k.stdout + k.stderr)[-3000:])
        break
    java = [os.path.join(d, n) for d, _, ns in os.walk(".libs/src", followlinks=True) for n in ns if n.endswith(".java")]
    java += [os.path.join(d, n) for d, _, ns in os.walk(".libs/gen") for n in ns if n.endswith(".java")]
    cp = open(".libs/classpath.txt").read() + ":" + ANDROID + ":" + out + "/classes"
    with open(out + "/javac.args", "w") as f:
        f.write("\n".join(java))
    j = subprocess.run(["javac", "-J-Xmx8g", "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "--release", "17",
                        "-cp", cp, "-d", out + "/classes", "@" + out + "/javac.args"], capture_output=True, text=True)
    bad = failing(j.stdout + j.stderr, "java")
    print(f"javac: {j.returncode}, {len(bad)} files failing", flush=True)
    if bad:
        add(bad)
        continue
    if j.returncode:
        print((j.stdout + j.stderr)[-3000:])
    break
