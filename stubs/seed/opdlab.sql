-- STAND-IN server rows (not the hospital's real data): OPD appointments, pharmacy stock and bills,
-- pathology (LIS) and radiology (RIS) service lines. Run after stubs/seed.sql; dates relative to CURRENT_DATE.
-- Routes: stubs/java/standin/OpdPharmacyLabRoutes.java.

------------------------------------------------------------------------------------------------------
-- OPD: doctors who take appointments, and their appointments.
------------------------------------------------------------------------------------------------------
CREATE TABLE opd_doctor (
    person_id         INT PRIMARY KEY,
    doctor_name       VARCHAR(80) NOT NULL,
    takes_appointment INT DEFAULT 1 NOT NULL     -- 0: not offered in the appointment doctor list
);
INSERT INTO opd_doctor (person_id, doctor_name, takes_appointment) VALUES
    (1003, 'Dr. Anwar Kabir', 1),
    (2001, 'Dr. Shirin Sultana', 1),
    (2002, 'Dr. Mahbub Alam', 1),
    (2003, 'Dr. Rezaul Karim', 0);

CREATE TABLE opd_appointment (
    app_id              BIGINT PRIMARY KEY,
    doctor_person_id    INT NOT NULL REFERENCES opd_doctor (person_id),
    app_date            DATE NOT NULL,
    app_serialno        INT NOT NULL,
    app_time            VARCHAR(10) NOT NULL,
    visit_type          VARCHAR(20) NOT NULL,
    patient_name        VARCHAR(80) NOT NULL,
    ptn_mobile          VARCHAR(20) NOT NULL,
    consultation_status INT DEFAULT 0 NOT NULL   -- 1: seen
);
-- Today: Dr. Anwar Kabir 3, Dr. Shirin Sultana 4, Dr. Mahbub Alam none. Yesterday: Shirin 2, Mahbub 1.
INSERT INTO opd_appointment (app_id, doctor_person_id, app_date, app_serialno, app_time, visit_type, patient_name,
                             ptn_mobile, consultation_status) VALUES
    (5001, 1003, CURRENT_DATE, 1, '09:00 AM', 'New', 'Rafiq Ahmed', '01711000101', 1),
    (5002, 1003, CURRENT_DATE, 2, '09:15 AM', 'Follow-up', 'Salma Khatun', '01711000102', 0),
    (5003, 1003, CURRENT_DATE, 3, '09:30 AM', 'New', 'Habib Rahman', '01711000103', 0),
    (5011, 2001, CURRENT_DATE, 1, '10:00 AM', 'New', 'Tania Akter', '01811000201', 1),
    (5012, 2001, CURRENT_DATE, 2, '10:20 AM', 'Report', 'Monir Hossain', '01811000202', 0),
    (5013, 2001, CURRENT_DATE, 3, '10:40 AM', 'Follow-up', 'Rupa Das', '01811000203', 0),
    (5014, 2001, CURRENT_DATE, 4, '11:00 AM', 'New', 'Kamal Uddin', '01811000204', 0),
    (5021, 2001, DATEADD(DAY, -1, CURRENT_DATE), 1, '10:00 AM', 'New', 'Shapla Rani', '01811000211', 1),
    (5022, 2001, DATEADD(DAY, -1, CURRENT_DATE), 2, '10:20 AM', 'Follow-up', 'Abdul Malek', '01811000212', 1),
    (5031, 2002, DATEADD(DAY, -1, CURRENT_DATE), 1, '05:00 PM', 'New', 'Nazma Begum', '01911000301', 1),
    (5041, 2003, CURRENT_DATE, 1, '06:00 PM', 'New', 'Jahid Hasan', '01911000401', 0);

------------------------------------------------------------------------------------------------------
-- Pharmacy: items, stock batches (45; 9 of them at zero), bills with their lines.
------------------------------------------------------------------------------------------------------
CREATE TABLE phr_item (
    item_id        INT PRIMARY KEY,
    short_code     VARCHAR(60) NOT NULL,
    company_name   VARCHAR(60) NOT NULL,
    price          INT NOT NULL,                -- sales price of one unit
    purchase_price INT NOT NULL
);
INSERT INTO phr_item (item_id, short_code, company_name, price, purchase_price)
    SELECT (n.k - 1) * 3 + s.j, n.drug || ' ' || s.strength, n.company, n.base * s.j, n.base * s.j * 8 / 10
    FROM (VALUES (1, 'Amlodipine', 'Sunrise Pharma', 8), (2, 'Atorvastatin', 'Greenleaf Labs', 12),
                 (3, 'Azithromycin', 'Sunrise Pharma', 35), (4, 'Cefixime', 'Delta Health', 30),
                 (5, 'Ciprofloxacin', 'Greenleaf Labs', 15), (6, 'Esomeprazole', 'Delta Health', 7),
                 (7, 'Fexofenadine', 'Sunrise Pharma', 9), (8, 'Losartan', 'Greenleaf Labs', 10),
                 (9, 'Metformin', 'Delta Health', 5), (10, 'Montelukast', 'Sunrise Pharma', 16),
                 (11, 'Omeprazole', 'Greenleaf Labs', 6), (12, 'Paracetamol', 'Delta Health', 2),
                 (13, 'Pantoprazole', 'Sunrise Pharma', 7), (14, 'Rosuvastatin', 'Greenleaf Labs', 14),
                 (15, 'Vitamin D3', 'Delta Health', 20)) AS n(k, drug, company, base)
    CROSS JOIN (VALUES (1, '10mg'), (2, '20mg'), (3, '40mg')) AS s(j, strength);

CREATE TABLE phr_stock (
    batch_id    INT PRIMARY KEY,
    item_id     INT NOT NULL REFERENCES phr_item (item_id),
    batch_no    VARCHAR(20) NOT NULL,
    expiry_date DATE NOT NULL,
    qty         INT NOT NULL                  -- units in stock now
);
INSERT INTO phr_stock (batch_id, item_id, batch_no, expiry_date, qty)
    SELECT item_id, item_id, 'B' || (24000 + item_id), DATEADD(DAY, 60 + MOD(item_id * 53, 700), CURRENT_DATE),
           CASE WHEN MOD(item_id, 5) = 0 THEN 0 ELSE 5 + MOD(item_id * 37, 200) END
    FROM phr_item;

CREATE TABLE phr_bill (
    bill_no       BIGINT PRIMARY KEY,
    bill_date     DATE NOT NULL,
    patient_id    BIGINT NOT NULL,
    patient_name  VARCHAR(80) NOT NULL,
    age           VARCHAR(20) NOT NULL,
    ref_by        VARCHAR(80) NOT NULL,
    user_name     VARCHAR(40) NOT NULL,       -- who made the bill
    discount      DECIMAL(12, 2) DEFAULT 0 NOT NULL,
    cancel_amount DECIMAL(12, 2) DEFAULT 0 NOT NULL,
    collection    DECIMAL(12, 2) DEFAULT 0 NOT NULL
);
CREATE TABLE phr_bill_line (
    line_id INT AUTO_INCREMENT PRIMARY KEY,
    bill_no BIGINT NOT NULL REFERENCES phr_bill (bill_no),
    item_id INT NOT NULL REFERENCES phr_item (item_id),
    qty     INT NOT NULL
);
-- Today 45 bills (330001-330045), yesterday 6 (330101-330106), two days ago 3 (330201-330203).
INSERT INTO phr_bill (bill_no, bill_date, patient_id, patient_name, age, ref_by, user_name, discount)
    SELECT 330000 + d.x * 100 + b.y, DATEADD(DAY, -d.x, CURRENT_DATE), 800000 + d.x * 100 + b.y,
           CASEWHEN(MOD(b.y, 2) = 0, 'Patient ', 'Customer ') || (d.x * 100 + b.y), (18 + MOD(b.y * 7, 60)) || ' Y',
           CASEWHEN(MOD(b.y, 3) = 0, 'Dr. Shirin Sultana', 'Self'), CASEWHEN(MOD(b.y, 2) = 0, 'ADMIN', 'NURSE'),
           CASEWHEN(MOD(b.y, 4) = 0, 20, 0)
    FROM SYSTEM_RANGE(0, 2) AS d(x), SYSTEM_RANGE(1, 45) AS b(y)
    WHERE b.y <= CASE d.x WHEN 0 THEN 45 WHEN 1 THEN 6 ELSE 3 END;
-- One to three lines a bill.
INSERT INTO phr_bill_line (bill_no, item_id, qty)
    SELECT b.bill_no, 1 + MOD(b.bill_no * 7 + r.x * 11, 45), 1 + MOD(b.bill_no + r.x, 4) * 5
    FROM phr_bill b, SYSTEM_RANGE(1, 3) AS r(x)
    WHERE r.x <= 1 + MOD(b.bill_no, 3);
-- Bill 330007 was cancelled in full; every sixth bill paid half; the rest paid in full.
UPDATE phr_bill b SET cancel_amount = (SELECT SUM(l.qty * i.price) FROM phr_bill_line l
        JOIN phr_item i ON i.item_id = l.item_id WHERE l.bill_no = b.bill_no) - b.discount
    WHERE b.bill_no = 330007;
UPDATE phr_bill b SET collection = ((SELECT SUM(l.qty * i.price) FROM phr_bill_line l
        JOIN phr_item i ON i.item_id = l.item_id WHERE l.bill_no = b.bill_no) - b.discount - b.cancel_amount)
        / CASEWHEN(MOD(b.bill_no, 6) = 5, 2, 1);

------------------------------------------------------------------------------------------------------
-- Pathology (LIS) tests and radiology (RIS) examinations done, one row a service line.
------------------------------------------------------------------------------------------------------
CREATE TABLE lis_test (
    test_id   INT PRIMARY KEY,
    test_name VARCHAR(80) NOT NULL
);
INSERT INTO lis_test (test_id, test_name) VALUES
    (1, 'CBC'), (2, 'Blood Sugar (F)'), (3, 'Lipid Profile'), (4, 'Serum Creatinine'), (5, 'Urine R/E');

CREATE TABLE lis_service_line (
    line_id      INT AUTO_INCREMENT PRIMARY KEY,
    bill_no      BIGINT NOT NULL,
    service_date DATE NOT NULL,
    test_id      INT NOT NULL REFERENCES lis_test (test_id)
);
-- Today: CBC 3, Blood Sugar (F) 2, Lipid Profile 1.
INSERT INTO lis_service_line (bill_no, service_date, test_id) VALUES
    (250113, CURRENT_DATE, 1), (250113, CURRENT_DATE, 2), (250114, CURRENT_DATE, 1),
    (250114, CURRENT_DATE, 3), (260022, CURRENT_DATE, 1), (260022, CURRENT_DATE, 2);
-- 1 to 9 days ago, except 4 and 7 days ago: 2 to 5 lines a day.
INSERT INTO lis_service_line (bill_no, service_date, test_id)
    SELECT 240000 + d.x * 10 + r.y, DATEADD(DAY, -d.x, CURRENT_DATE), 1 + MOD(d.x + r.y, 5)
    FROM SYSTEM_RANGE(1, 9) AS d(x), SYSTEM_RANGE(1, 5) AS r(y)
    WHERE d.x NOT IN (4, 7) AND r.y <= 2 + MOD(d.x, 4);

CREATE TABLE ris_exam (
    exam_id   INT PRIMARY KEY,
    exam_name VARCHAR(80) NOT NULL
);
INSERT INTO ris_exam (exam_id, exam_name) VALUES
    (1, 'X-Ray Chest PA'), (2, 'USG Whole Abdomen'), (3, 'ECG'), (4, 'CT Scan Brain');

CREATE TABLE ris_service_line (
    line_id      INT AUTO_INCREMENT PRIMARY KEY,
    bill_no      BIGINT NOT NULL,
    service_date DATE NOT NULL,
    exam_id      INT NOT NULL REFERENCES ris_exam (exam_id)
);
-- Today: X-Ray Chest PA 2, USG Whole Abdomen 1.
INSERT INTO ris_service_line (bill_no, service_date, exam_id) VALUES
    (250115, CURRENT_DATE, 1), (250115, CURRENT_DATE, 2), (250118, CURRENT_DATE, 1);
-- 1 to 5 days ago, except 3 days ago: 1 to 3 lines a day.
INSERT INTO ris_service_line (bill_no, service_date, exam_id)
    SELECT 240500 + d.x * 10 + r.y, DATEADD(DAY, -d.x, CURRENT_DATE), 1 + MOD(d.x * 2 + r.y, 4)
    FROM SYSTEM_RANGE(1, 5) AS d(x), SYSTEM_RANGE(1, 3) AS r(y)
    WHERE d.x <> 3 AND r.y <= 1 + MOD(d.x, 3);
