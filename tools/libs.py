#!/usr/bin/env python3
"""The build's first step: fetches the libraries of tools/libraries.txt with their dependencies, puts the
classes of the AARs on the class path, links the app's resources with the libraries' ones, and lists the
sources that the build compiles.

Maven can't take AARs as dependencies, nor read the Gradle metadata that Android libraries publish, so this
step reads the POMs and .module files itself, keeps the highest version of each library, unpacks the AARs and
writes .libs/libs-parent.pom, the parent of pom.xml, with every jar as a dependency (those that only the tests
need too: Maven's system scope has no test-only form). It then runs Debian's aapt
on src/main/res and the AARs' res/ (R.java for the app and the libraries, resources.ap_ for Robolectric) and
links every source not named in not-built.txt into .libs/src.
"""
import concurrent.futures, json, os, re, shutil, subprocess, sys, urllib.request, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, ".libs")
HOME = os.path.expanduser("~")
CACHE = os.path.join(HOME, ".m2/repository")
REPO = os.environ.get("MAVEN_REPO", "https://repo.maven.apache.org/maven2")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dorbenor.app"
EXTRA_R_PACKAGES = ["app", "com.caltevex"]
_framework_attrs = None


def framework_attrs():
    global _framework_attrs
    if _framework_attrs is None:
        dump = subprocess.run(["aapt2", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        _framework_attrs = set(re.findall(r"resource 0x\w+ attr/(\w+)", dump))
    return _framework_attrs


def drop_newer_attrs(text, dropped):
    """Leaves out the framework attributes that Debian's framework-res.apk (API 29) doesn't know."""
    known = framework_attrs()

    def styleable(m):
        body = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                      lambda a: a.group(0) if a.group(1) in known else dropped.append((m.group(1), a.group(1))) or "",
                      m.group(2))
        return m.group(1) and f'<declare-styleable name="{m.group(1)}"{body}</declare-styleable>'

    text = re.sub(r'<declare-styleable name="(\w+)"(.*?)</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return local
    if os.path.exists(local + ".missing"):
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    try:
        with urllib.request.urlopen(f"{REPO}/{path}", timeout=120) as r:
            data = r.read()
    except urllib.error.HTTPError as e:
        if e.code == 404:
            open(local + ".missing", "w").close()
            return None
        raise
    with open(local + ".part", "wb") as f:
        f.write(data)
    os.replace(local + ".part", local)
    return local


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            rank = 0 if re.match(r"(alpha|beta|rc|dev|snapshot|m\d)", p.lower()) else 1
            out.append((rank, 0, p))
    return out


def strip(tag):
    return tag.split("}")[-1]


def child(el, name):
    for c in el:
        if strip(c.tag) == name:
            return c
    return None


def text(el, name, default=None):
    c = child(el, name) if el is not None else None
    return c.text.strip() if c is not None and c.text else default


_poms = {}


def pom(g, a, v):
    """The effective parts of a POM: properties, managed versions, dependencies, packaging."""
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    path = fetch(base(g, a, v) + ".pom")
    if not path:
        _poms[key] = None
        return None
    root = ET.parse(path).getroot()
    props, managed = {}, {}
    parent = child(root, "parent")
    if parent is not None:
        p = pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        if p:
            props.update(p["props"])
            managed.update(p["managed"])
    gid = text(root, "groupId") or text(parent, "groupId")
    ver = text(root, "version") or text(parent, "version")
    props.update({"project.groupId": gid, "project.version": ver, "pom.version": ver,
                  "project.artifactId": a, "version": ver, "groupId": gid})
    pe = child(root, "properties")
    for c in (pe if pe is not None else []):
        props[strip(c.tag)] = (c.text or "").strip()

    def sub(s):
        for _ in range(5):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = child(root, "dependencyManagement")
    for d in (child(dm, "dependencies") if dm is not None else None) or []:
        dg, da, dv = sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version"))
        if text(d, "scope") == "import":
            b = pom(dg, da, clean(dv))
            if b:
                for k, val in b["managed"].items():
                    managed.setdefault(k, val)
        elif dv:
            managed[(dg, da)] = clean(dv)
    deps = []
    for d in (child(root, "dependencies") or []):
        if text(d, "scope", "compile") not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
        dv = clean(sub(text(d, "version"))) or managed.get((dg, da))
        if dv and text(d, "classifier") is None:
            deps.append((dg, da, dv))
    result = {"props": props, "managed": managed, "deps": deps,
              "packaging": sub(text(root, "packaging", "jar"))}
    _poms[key] = result
    return result


def clean(v):
    if not v:
        return v
    m = re.match(r"^[\[(]([^,\])]*)", v)
    if m:
        v = m.group(1) or re.findall(r"[^\[\](),]+", v)[-1]
    return v.strip()


def variant(module):
    """The Android or JVM runtime variant of a Gradle .module file."""
    best = None
    for var in module.get("variants", []):
        at = var.get("attributes", {})
        if at.get("org.gradle.category", "library") != "library" or "org.gradle.docstype" in at:
            continue
        if "runtime" not in at.get("org.gradle.usage", "") and "java-runtime" != at.get("org.gradle.usage"):
            continue
        rank = {"androidJvm": 0, "jvm": 1}.get(at.get("org.jetbrains.kotlin.platform.type"), 2)
        if rank == 2 and "org.jetbrains.kotlin.platform.type" in at:
            continue
        if best is None or rank < best[0]:
            best = (rank, var)
    return best[1] if best else None


def describe(g, a, v):
    """(dependencies, files to fetch, redirect) of one library version."""
    mpath = fetch(base(g, a, v) + ".module")
    if mpath:
        with open(mpath) as f:
            var = variant(json.load(f))
        if var is not None:
            if "available-at" in var:
                at = var["available-at"]
                return [], [], (at["group"], at["module"], at["version"])
            deps = []
            for d in var.get("dependencies", []):
                if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                    continue
                ver = d.get("version", {})
                dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
                if dv:
                    deps.append((d["group"], d["module"], clean(dv)))
            files = [f"{g.replace('.', '/')}/{a}/{v}/{f['url']}" for f in var.get("files", [])]
            return deps, files, None
    p = pom(g, a, v)
    if p is None:
        raise SystemExit(f"not served: {g}:{a}:{v}")
    pk = p["packaging"]
    files = [] if pk == "pom" else [base(g, a, v) + (".aar" if pk == "aar" else ".jar")]
    return p["deps"], files, None


def resolve(roots):
    chosen, info = {}, {}
    todo = list(roots)
    with concurrent.futures.ThreadPoolExecutor(16) as pool:
        while todo:
            level = []
            for g, a, v in todo:
                cur = chosen.get((g, a))
                if cur is None or vkey(v) > vkey(cur):
                    chosen[(g, a)] = v
                    level.append((g, a, v))
            todo = []
            for (g, a, v), (deps, files, redirect) in zip(level, pool.map(lambda c: describe(*c), level)):
                if chosen[(g, a)] != v:
                    continue
                if redirect:
                    info[(g, a)] = ([], [])
                    todo.append(redirect)
                else:
                    info[(g, a)] = (deps, files)
                    todo.extend(deps)
        files = [f for (ga, v) in chosen.items() for f in info[ga][1] if chosen[ga] == v]

        def get(f):
            path = fetch(f)
            if path is None and f.endswith(".aar"):
                path = fetch(f[:-4] + ".jar")
            if path is None and f.endswith(".jar"):
                path = fetch(f[:-4] + ".aar")
            return path

        paths = list(pool.map(get, files))
    return chosen, [p for p in paths if p]


def unpack(paths, dropped, res=True):
    """The jars, with the classes of each AAR beside it in the local repository, and the AARs' res/ in .libs/res."""
    jars, resdirs = [], []
    out = os.path.abspath(sys.argv[sys.argv.index("--res-to") + 1]) if "--res-to" in sys.argv else OUT
    rdir = os.path.join(out, "res")
    if res:
        shutil.rmtree(rdir, ignore_errors=True)
        os.makedirs(rdir)
    for path in sorted(paths):
        name = os.path.basename(path)[:-4]
        if path.endswith(".jar"):
            jars.append(path)
            continue
        with zipfile.ZipFile(path) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    target = path[:-4] + "-" + ("classes" if entry == "classes.jar" else os.path.basename(entry)[:-4]) + ".jar"
                    if not os.path.exists(target):
                        with open(target + ".part", "wb") as f:
                            f.write(z.read(entry))
                        os.replace(target + ".part", target)
                    jars.append(target)
            # Folders for API 30 and newer name framework resources that Debian's framework-res.apk lacks.
            resfiles = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")
                   and not any(int(v) >= 30 for v in re.findall(r"-v(\d+)\b", e.split("/")[1]))]
            if res and resfiles:
                target = os.path.join(rdir, name)
                xml = {e: z.read(e).decode("utf-8") for e in resfiles if e.endswith(".xml")}
                # Macros (API 31) are unknown to this aapt2: each @macro/ reference takes the macro's value.
                macros = dict(m for t in xml.values() for m in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
                for entry in resfiles + ["AndroidManifest.xml"] + (["R.txt"] if "R.txt" in z.namelist() else []):
                    data = z.read(entry)
                    if entry in xml:
                        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", drop_newer_attrs(xml[entry], dropped))
                        data = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], t).encode("utf-8")
                    os.makedirs(os.path.dirname(os.path.join(target, entry)), exist_ok=True)
                    with open(os.path.join(target, entry), "wb") as f:
                        f.write(data)
                resdirs.append(target)
    return jars, resdirs


def parent_pom(jars):
    deps = "\n".join(
        f"    <dependency><groupId>libs</groupId><artifactId>{re.sub(r'[^A-Za-z0-9_.-]', '_', os.path.basename(j)[:-4])}</artifactId>"
        f"<version>1</version><scope>system</scope><systemPath>${{user.home}}/{os.path.relpath(j, HOME)}</systemPath></dependency>" for j in jars)
    with open(os.path.join(OUT, "libs-parent.pom"), "w") as f:
        f.write(f"""<?xml version="1.0" encoding="UTF-8"?>
<!-- Written by tools/libs.py: the libraries of tools/libraries.txt and their dependencies. -->
<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion>
  <groupId>com.dorbenor.app</groupId>
  <artifactId>libs-parent</artifactId>
  <version>1</version>
  <packaging>pom</packaging>
  <dependencies>
{deps}
  </dependencies>
</project>
""")


def link_resources(resdirs, dropped, out=OUT):
    gen, res = os.path.join(out, "gen"), os.path.join(ROOT, "src/main/res")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = []
    for d in resdirs:
        m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read())
        if m and os.path.exists(os.path.join(d, "R.txt")):
            packages.append((d, m.group(1)))
    compiled = os.path.join(out, "compiled")
    shutil.rmtree(compiled, ignore_errors=True)
    os.makedirs(compiled)
    zips = []
    for d in [os.path.join(d, "res") for d in resdirs] + [res]:
        zips.append(os.path.join(compiled, f"{len(zips):03d}.zip"))
        subprocess.run(["aapt2", "compile", "--dir", d, "-o", zips[-1]], check=True)
    symbols = os.path.join(out, "R.txt")
    cmd = ["aapt2", "link", "--auto-add-overlay", "--min-sdk-version", "24", "--target-sdk-version", "34",
           "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-A", os.path.join(ROOT, "src/main/assets"), "--output-text-symbols", symbols, "-o", os.path.join(out, "resources.ap_")]
    for z in zips:
        cmd += ["-R", z]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode:
        raise SystemExit("aapt2 link failed:\n" + "\n".join((run.stdout + run.stderr).splitlines()[:40]))
    values = read_symbols(symbols)
    for package in [APP_PACKAGE] + EXTRA_R_PACKAGES:
        write_r(gen, package, values, list(values), "final ")
    for package in sorted(set(p for _, p in packages) - {APP_PACKAGE}):
        names = list(dict.fromkeys(n for d, p in packages if p == package for n in read_symbols(os.path.join(d, "R.txt"))))
        for style, attr in dropped:
            values.setdefault(("styleable", f"{style}_android_{attr}"), values.get(("styleable", f"{style}_{attr}")))
        write_r(gen, package, values, [n for n in names if values.get(n) is not None])
    props = os.path.join(out, "test-config/com/android/tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(out, 'resources.ap_')}\n"
                f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n"
                f"android_merged_assets={os.path.join(ROOT, 'src/main/assets')}\n"
                f"android_custom_package={APP_PACKAGE}\n")


def read_symbols(path):
    """(type, name) -> value of an R.txt."""
    values = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                values[(parts[1], parts[2])] = parts[3].strip()
    return values


def write_r(gen, package, values, names, final=""):
    types = {}
    for t, n in names:
        types.setdefault(t, []).append(n)
    lines = [f"package {package};", "", "public final class R {"]
    for t in sorted(types):
        lines.append(f"  public static final class {t} {{")
        for n in types[t]:
            v = values[(t, n)]
            kind = "int[]" if v.startswith("{") else "int"
            lines.append(f"    public static {final if kind == 'int' else ''}{kind} {n} = {v};")
        lines.append("  }")
    lines.append("}")
    target = os.path.join(gen, package.replace(".", "/"))
    os.makedirs(target, exist_ok=True)
    with open(os.path.join(target, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def link_sources():
    """Every source file of src/main/java and stubs/ but those of not-built.txt, linked into .libs/src."""
    left = set()
    with open(os.path.join(ROOT, "not-built.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                left.add(line)
    src = os.path.join(OUT, "src")
    shutil.rmtree(src, ignore_errors=True)
    count = 0
    for top in ("src/main/java", "stubs"):
        for d, _, names in os.walk(os.path.join(ROOT, top)):
            for n in names:
                rel = os.path.relpath(os.path.join(d, n), ROOT)
                if not n.endswith((".kt", ".java")) or rel in left:
                    continue
                target = os.path.join(src, os.path.relpath(rel, top))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(os.path.join(ROOT, rel), target)
                count += 1
    print(f"libs.py: {count} source files to build, {len(left)} not yet built")


def main():
    os.makedirs(OUT, exist_ok=True)
    if "--sources-only" in sys.argv:
        return link_sources()
    roots, test_roots = [], []
    with open(os.path.join(ROOT, "tools/libraries.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line.startswith("test "):
                test_roots.append(tuple(line[5:].strip().split(":")))
            elif line:
                roots.append(tuple(line.split(":")))
    chosen, paths = resolve(roots)
    dropped = []
    jars, resdirs = unpack(paths, dropped)
    _, test_paths = resolve(roots + test_roots)
    test_jars, _ = unpack(sorted(set(test_paths) - set(paths)), [], res=False)
    if "--res-to" in sys.argv:
        return link_resources(resdirs, dropped, os.path.abspath(sys.argv[sys.argv.index("--res-to") + 1]))
    with open(os.path.join(OUT, "classpath.txt"), "w") as f:
        f.write(":".join(jars))
    parent_pom(jars + test_jars)
    if "--no-res" not in sys.argv:
        link_resources(resdirs, dropped)
    link_sources()
    print(f"libs.py: {len(chosen)} modules, {len(jars)} jars, {len(resdirs)} resource folders")


if __name__ == "__main__":
    main()
